package com.lanmefen.pistons.network

import com.lanmefen.pistons.models.enums.MediaType
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.twitter.TwitterRepository
import com.lanmefen.pistons.network.venueFwk.VenueFwkRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.StandIns

/** The home feed's stories and tweets, paged as the home screen pages them. */
@RunWith(RobolectricTestRunner::class)
class FeedRepositoriesTest {

    @Before
    fun setUp() {
        StandIns.start()
        CoreConfig.initialize(RuntimeEnvironment.getApplication())
    }

    private fun <T> Response<T>.data() = (this as SuccessResponse<T>).responseData

    @Test
    fun storiesPageUntilTheLastPage() = runBlocking {
        val pages = generateSequence(1) { it + 1 }.map { runBlocking { VenueFwkRepository.getStories(it, 4).data() } }
            .takeWhileInclusive { !it.lastPage }.toList()
        val stories = pages.flatMap { it.result }
        assertEquals(stories.size, stories.map { it.id }.toSet().size)
        assertTrue(pages.dropLast(1).all { it.result.size == 4 })
        assertTrue(stories.any { it.type == MediaType.Gallery && !it.photos.isNullOrEmpty() })
        assertTrue(stories.all { it.formattedDateAuthor.endsWith("|  by Team Staff") })
        val story = stories.first { it.type == MediaType.Video }
        assertEquals(story, VenueFwkRepository.getStoryDetail(story.id).data())
    }

    @Test
    fun storyTagsMustAllMatch() = runBlocking {
        val recap = VenueFwkRepository.getStoriesByTag("Recap,2025001", 1).data().result
        assertEquals(1, recap.size)
        assertTrue(VenueFwkRepository.getStoriesByTag("Recap,2025007", 1).data().result.isEmpty())
        assertTrue(VenueFwkRepository.getStoryDetail("missing") is ErrorResponse)
    }

    @Test
    fun tweetsPageByMaxIdUntilAShortPage() = runBlocking {
        var maxId: String? = null
        val pages = generateSequence {
            runBlocking { TwitterRepository.getTweeterContent(5, maxId).data() }.also { maxId = it.getNextMaxId() }
        }.takeWhileInclusive { it.statuses!!.size == 5 }.toList()
        val ids = pages.flatMap { page -> page.statuses!!.map { it.id!! } }
        assertEquals(ids.sortedDescending(), ids.distinct())
        assertEquals("", pages.last().getNextMaxId())
        assertEquals(
            ErrorResponse<Any>("Error occurs during getting Twitter Content"),
            TwitterRepository.getTweeterContent(0)
        )
    }

    private fun <T> Sequence<T>.takeWhileInclusive(more: (T) -> Boolean) = sequence {
        for (item in this@takeWhileInclusive) {
            yield(item)
            if (!more(item)) break
        }
    }
}
