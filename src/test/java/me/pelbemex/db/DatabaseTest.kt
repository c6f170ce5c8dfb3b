/*
 * Checks Room storage under Robolectric in three ways. An old database file written by hand must
 * open through AppDatabase.getDatabase migrated and with its rows kept. Stories fetched by
 * StoryRepository from a proxy service must read back in page order through the paged join query.
 * The user DAO's Single, update and delete queries must behave as the tests expect. forgetDatabase
 * runs around every test and closes and clears the process-wide instance by reflection, so each
 * getDatabase call builds a new instance instead of returning one bound to an earlier test.
 */
package me.pelbemex.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.EmptyResultSetException
import io.reactivex.Single
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.model.BalloonDetail
import me.pelbemex.model.Page
import me.pelbemex.model.Result
import me.pelbemex.model.Section
import me.pelbemex.model.Story
import me.pelbemex.model.StoryReadMetadata
import me.pelbemex.model.StoryType
import me.pelbemex.model.Tag
import me.pelbemex.model.User
import me.pelbemex.repository.StoryRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.OffsetDateTime
import retrofit2.Response
import java.lang.reflect.Proxy

/**
 * The Robolectric runner supplies the application Context, database paths and SQLite, so no device
 * is needed.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * Used both to find the database file path and to open AppDatabase.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test: before, in case an earlier class left an instance
     * open; after, to close this test's connection.
     */
    @Before
    @After
    fun forgetDatabase() {
        // getDatabase keeps one instance per process; each test starts from its own files.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
            (it.get(null) as AppDatabase?)?.close()
            // The field is static, so get and set take a null receiver; clearing it makes the next
            // getDatabase build a new instance.
            it.set(null, null)
        }
    }

    /**
     * Migration test: Room must find an existing version 1 file and upgrade it step by step rather
     * than create tables afresh.
     */
    @Test
    fun anOldDatabaseOnDiskMigratesToTheCurrentSchemaAndKeepsItsRows() {
        // Version 1: the old user table, and sections, which no step drops.
        val file = context.getDatabasePath("pelbemex.db").apply { parentFile!!.mkdirs() }
        // The file is written with plain SQLiteDatabase before Room opens anything. Its name has
        // to match the one getDatabase opens, or Room would create a separate empty database and
        // the section row would be missing.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // The old user table has a coin column. Later the test writes and reads balloon
            // through the DAO, which only works if the migrations turned this table into the
            // current shape.
            it.execSQL("CREATE TABLE `user` (`id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            it.execSQL("CREATE TABLE `sections` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT, `story_type` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Section id 7 is read back by id after migration to prove the row survived.
            it.execSQL("INSERT INTO sections VALUES (7, '로맨스', NULL, 'STANDARD', 1)")
            // Setting version writes the SQLite user_version. Room compares it with its own schema
            // version to pick the migrations it runs.
            it.version = 1
        }

        val db = AppDatabase.getDatabase(context)

        // The current schema version; this number must follow any change to AppDatabase's version.
        assertEquals(15, db.openHelper.readableDatabase.version)
        assertEquals("로맨스", db.sectionDao().getSectionById(7)?.name)
        db.userDao().insertUser(user(balloon = 3))
        assertEquals(3, db.userDao().getUser()?.balloon)
    }

    /**
     * Goes through the real repository with the test database; only the network side is faked.
     */
    @Test
    fun storiesComeBackInPageOrderThroughTheSectionDataSource() {
        val db = AppDatabase.getDatabase(context)
        // The section row must exist before its stories are joined to it.
        db.sectionDao().insert(Section(11, "판타지", null, StoryType.STANDARD))
        // Per the assertions below, story 2 has 6 episodes against 4 recorded, so it is read and
        // up. Story 3 has 5 against 5, so it is read but not up. Story 1 has no record, so it is
        // not read.
        db.storyReadMetadataDao().insert(StoryReadMetadata(2, 4), StoryReadMetadata(3, 5))
        // Two pages: page 1 holds stories 1 to 3 and page 2 holds stories 4 and 5. The map keys
        // are the page numbers the proxy answers.
        val pages = mapOf(1 to listOf(story(1), story(2, episodes = 6), story(3, episodes = 5)), 2 to listOf(story(4), story(5)))
        val repository = StoryRepository(service(pages), db)

        // blockingGet waits until the repository has written the rows. Fetching page 1 before page
        // 2 is what gives the order 1 to 5.
        repository.getSectionStories(11, 1).blockingGet()
        repository.getSectionStories(11, 2).blockingGet()

        // Reads through the same paged source a list would use, not through a plain query.
        val stories = pagedStories(db, 11)
        assertEquals(listOf(1, 2, 3, 4, 5), stories.map { it.id })
        // A story read before is marked read, and up when it has more episodes than then.
        assertFalse(stories[0].isRead)
        assertTrue(stories[1].isRead && stories[1].isUp)
        assertTrue(stories[2].isRead && !stories[2].isUp)
        // Tags are stored and converted back into the same Tag list.
        assertEquals(listOf(Tag(1, "태그")), stories[0].tags)

        // Page 1 again starts the section over.
        StoryRepository(service(mapOf(1 to listOf(story(6), story(1)))), db).getSectionStories(11, 1).blockingGet()
        // Stories 2 to 5 are gone from the section: loading page 1 drops the section's earlier
        // rows before adding the new ones.
        assertEquals(listOf(6, 1), pagedStories(db, 11).map { it.id })
    }

    @Test
    fun theUserSingleFailsWhenNoUserIsStoredAndAnswersOnceOneIs() {
        val dao = AppDatabase.getDatabase(context).userDao()
        // With no user row, the Room Single fails with EmptyResultSetException instead of emitting
        // null. await blocks until that error arrives.
        dao.getUserToSingle().test().await().assertError(EmptyResultSetException::class.java)

        dao.insertUser(user(balloon = 10))
        // Two rows with different ids; the read below expects the one with id 2.
        dao.insertUser(user(balloon = 20, id = 2))
        dao.updateBalloon(5)

        // single() fails unless the Single emitted exactly one value.
        val stored = dao.getUserToSingle().test().await().values().single()
        assertEquals(2, stored.id)
        assertEquals(5, stored.balloon)
        // A new balance keeps the stored balloon detail.
        assertEquals(BalloonDetail(gold = 1), stored.balloonDetail)
        dao.deleteAll()
        // Unlike the Single, the plain query returns null when the table is empty.
        assertNull(dao.getUser())
    }

    /**
     * Creates the DataSource from the factory and casts it to Room's LimitOffsetDataSource so
     * loadRange runs synchronously without a PagedList. 50 is more than any test stores (at most
     * 5).
     */
    private fun pagedStories(db: AppDatabase, sectionId: Int): List<Story> {
        @Suppress("UNCHECKED_CAST")
        val source = db.sectionStoryJoinDao().getStoryListBySectionId(sectionId).create()
            as androidx.paging.PositionalDataSource<Story>
        return (source as androidx.room.paging.LimitOffsetDataSource<Story>).loadRange(0, 50)
    }

    /**
     * balloonDetail is always gold 1 here, which is what the detail assertion relies on.
     */
    private fun user(balloon: Int, id: Int = 1) = User(
        id = id, balloon = balloon, balloonDetail = BalloonDetail(gold = 1), nickname = "닉네임",
        picture = null, introduce = null, created = OffsetDateTime.parse("2020-05-01T10:00:00+09:00"),
        username = "user$id", skinItems = emptyList()
    )

    /**
     * Every story gets three episodes unless told otherwise, and one tag, which is checked after
     * the round trip.
     */
    private fun story(id: Int, episodes: Int = 3) = Story(
        id = id, title = "스토리 $id", coverImage = null, summary = "", type = "standard", saleType = null,
        episodeCount = episodes, commentCount = 0, viewCount = 0, tapCount = 0, isFinished = false,
        firstEpisodePublished = OffsetDateTime.parse("2020-05-01T10:00:00+09:00"), tags = listOf(Tag(1, "태그"))
    )

    /** A service whose getStories answers from the given pages; any other call is not expected. */
    private fun service(pages: Map<Int, List<Story>>): PelbemexService =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PelbemexService::class.java)) { _, method, args ->
            check(method.name == "getStories") { "unexpected call ${method.name}" }
            // The page number is taken as getStories' second argument; reordering that method's
            // parameters breaks this cast.
            val page = args[1] as Int
            // getValue throws for a page not in the map, so an unexpected page request fails the
            // test.
            val items = pages.getValue(page)
            // The two flags are page > 1 and page < pages.size: page 1 of 2 gives false and true,
            // and page 2 gives true and false.
            Single.just(Response.success(Result(Page(page, pages.size, 20, page > 1, page < pages.size, 0, items), 200)))
        } as PelbemexService
}
