/*
 * Three fixed media kinds: Article, Gallery and Video, in order.
 */
package com.lanmefen.pistons.models.enums

enum class MediaType {
    Article,
    Gallery,
    Video
}
