package com.alnovex.venueidentity.model

/** How a user signs in. */
enum class IdentityLoginType {
    EMAIL
}
