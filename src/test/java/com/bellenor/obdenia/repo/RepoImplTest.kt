/*
 * Runs the Repo from the Koin container against the booking-server replacement, with each test as
 * a runBlocking coroutine. The app's GlobalContext holds the guest session id and the server URL
 * that the tests set and read, so changing them steers later repo calls. The error test points
 * SERVER_URL at its own local server and calls initServer, then loads, then restores both before
 * asserting.
 */
package com.bellenor.obdenia.repo

import androidx.paging.PagingSource
import com.bellenor.obdenia.AppTestBase
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.common.GlobalContext
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The data layer against the booking-server replacement, with the app started as it starts on a phone. */
class RepoImplTest : AppTestBase() {
    /**
     * This is Koin's container, named in full because the imported GlobalContext is the app's own
     * object; lazy delays the lookup until a test first uses repo.
     */
    private val repo: Repo by lazy { org.koin.core.context.GlobalContext.get().get() }

    @Test
    fun anExpiredSessionIsRenewedAndTheCallRepeated() = runBlocking {
        GlobalContext.get().setSid_guest("g-expired")
        // The map is mutable because the last assertion expects the repo to write the renewed
        // sid_guest into this same map.
        val params = mutableMapOf("page" to "1", "limit" to "100", "lang" to "all", "carrier_id" to "1")
        val response = repo.comments(params)
        assertTrue(response.itemList!!.isNotEmpty())
        assertNotEquals("g-expired", GlobalContext.get().sidGuest)
        assertEquals(GlobalContext.get().sidGuest, params["sid_guest"])
    }

    @Test
    fun commentsArePagedUntilTheLastPage() = runBlocking {
        val source = repo.getComments(mutableMapOf("limit" to "3", "lang" to "all", "carrier_id" to "1"))
        val first = source.load(PagingSource.LoadParams.Refresh(null, 3, false)) as PagingSource.LoadResult.Page<Int, Comment>
        assertEquals(3, first.data.size)
        // With limit 3, a second page of one comment and a null nextKey means the test expects
        // four matching comments in all.
        val last = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 3, false)) as PagingSource.LoadResult.Page<Int, Comment>
        assertEquals(listOf(1, null), listOf(last.data.size, last.nextKey))
    }

    @Test
    fun anHttpErrorOfCommentsCarriesTheServerErrorCode() = runBlocking {
        // Port 0 lets the system pick a free port, which is read back below; every path answers
        // 503 with an error body.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(503, 0); it.responseBody.use { b -> b.write("<root><error>maintenance</error></root>".toByteArray()) } }
        server.start()
        try {
            val url = GlobalContext.get().SERVER_URL
            GlobalContext.get().SERVER_URL = "http://localhost:${server.address.port}"
            repo.initServer()
            val result = repo.getComments(mutableMapOf("lang" to "all")).load(PagingSource.LoadParams.Refresh(null, 100, false))
            GlobalContext.get().SERVER_URL = url
            repo.initServer()
            assertEquals("maintenance", (result as PagingSource.LoadResult.Error).throwable.message)
        } finally {
            server.stop(0)
        }
    }
}
