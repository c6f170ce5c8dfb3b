/*
 * Room queries for the locally stored User row, read as a plain value, as LiveData or as an RxJava
 * Single. insertUser clears the table before inserting so the limit-1 reads return that user. The
 * update queries have no WHERE clause, so each changes one field on every row.
 */
package me.pelbemex.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import me.pelbemex.model.AttachmentMetadata
import me.pelbemex.model.BalloonDetail
import me.pelbemex.model.MarketItem
import me.pelbemex.model.User

@Dao
interface UserDao : BaseDao<User> {
    /**
     * Without ORDER BY, which row LIMIT 1 picks among several is not defined; an empty table gives
     * null here.
     */
    @Query("SELECT * FROM User limit 1")
    fun getUser(): User?

    @Query("SELECT * FROM User limit 1")
    fun getUserToLiveData(): LiveData<User>

    @Query("SELECT * FROM User limit 1")
    fun getUserToSingle(): Single<User>

    // Keeps a single stored user: clears the table before inserting
    @Transaction
    fun insertUser(user: User) {
        // Both steps share one transaction, so a failed insert also rolls back the delete and the
        // previous user remains.
        deleteAll()
        insert(user)
    }

    @Query("DELETE FROM User")
    fun deleteAll()

    @Query("Update User set has_new_notification = :hasNew")
    fun updateHasNewNotification(hasNew: Boolean)

    @Query("Update User set nickname = :nickname")
    fun updateUserNickname(nickname: String)

    @Query("Update User set introduce = :introduce")
    fun updateUserIntroduce(introduce: String)

    /**
     * Passing null clears the stored picture.
     */
    @Query("Update User set picture = :picture")
    fun updateUserPicture(picture: AttachmentMetadata?)

    @Query("Update User set balloon = :balloon")
    fun updateBalloon(balloon: Int)

    @Query("Update User set balloonDetail = :detail")
    fun updateBalloonDetail(detail: BalloonDetail?)

    @Query("Update User set skinItems = :items")
    fun updateSkinItems(items: List<MarketItem>?)
}
