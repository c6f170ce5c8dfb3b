package me.pelbemex

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import me.pelbemex.databinding.ItemPaymentDiscountHeaderBinding
import me.pelbemex.databinding.ItemPaymentDiscountItemBinding
import me.pelbemex.databinding.ItemPaymentHistoryBinding
import me.pelbemex.databinding.ItemPaymentNormalItemBinding
import me.pelbemex.databinding.ItemSettingNotificationBinding
import me.pelbemex.databinding.ViewSocialConnectItemBinding
import me.pelbemex.model.CurationType
import me.pelbemex.model.NotificationSetting
import me.pelbemex.model.PaymentHistory
import me.pelbemex.model.PaymentItem
import me.pelbemex.model.Story
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)
    private val parent = FrameLayout(context)

    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false)

    /** The texts of the visible TextViews under [view], in layout order. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingClass() {
        val mapper = DataBinderMapperImpl()
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertEquals(84, layouts.size)
        val failures = layouts.mapNotNull { field ->
            val expected = "me.pelbemex.databinding." +
                field.name.split('_').joinToString("") { it[0].uppercaseChar() + it.substring(1) } + "BindingImpl"
            try {
                val binding: ViewDataBinding = inflate(field.getInt(null))
                if (binding.javaClass.name == expected) null else "${field.name}: ${binding.javaClass.name}"
            } catch (e: Throwable) {
                "${field.name}: $e"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun everyBrIdNamesItsVariable() {
        BR::class.java.fields.forEach { assertEquals(it.name, DataBindingUtil.convertBrIdToString(it.getInt(null))) }
    }

    @Test
    fun paymentRowsShowTheirItems() {
        val item = PaymentItem(1, 7400, "100코인+10코인", "COIN", 100, null, null, "coin_100", 0.25)
        val discount: ItemPaymentDiscountItemBinding = inflate(R.layout.item_payment_discount_item)
        discount.item = item
        discount.isLast = true
        discount.executePendingBindings()
        assertEquals(
            listOf("100코인", "+10코인", "25%", context.getString(R.string.price, 9800), context.getString(R.string.price, 7400)),
            texts(discount.root)
        )

        val normal: ItemPaymentNormalItemBinding = inflate(R.layout.item_payment_normal_item)
        normal.item = PaymentItem(2, 1200, "10코인", "COIN", 10, null, null, "coin_10")
        normal.idx = 0
        normal.executePendingBindings()
        assertEquals(listOf("10코인", context.getString(R.string.price, 1200)), texts(normal.root))

        val header: ItemPaymentDiscountHeaderBinding = inflate(R.layout.item_payment_discount_header)
        header.discountPercentage = 25
        header.executePendingBindings()
        assertEquals(listOf(context.getString(R.string.payment_discount_max, 25)), texts(header.root))

        val history: ItemPaymentHistoryBinding = inflate(R.layout.item_payment_history)
        history.item = PaymentHistory(3, 1500, null, "코인 충전", "COIN", OffsetDateTime.of(2020, 1, 31, 9, 0, 0, 0, ZoneOffset.UTC))
        history.executePendingBindings()
        assertEquals(listOf("코인 충전", "2020-01-31", history.item!!.quantityText), texts(history.root))
    }

    @Test
    fun settingRowsShowTheirState() {
        val notification: ItemSettingNotificationBinding = inflate(R.layout.item_setting_notification)
        notification.item = NotificationSetting(false, "marketing", "혜택 알림", null)
        notification.executePendingBindings()
        assertTrue(notification.rbNotificationOff.isChecked)
        assertFalse(notification.rbNotificationOn.isChecked)
        assertEquals(notification.rbNotificationOff.id, notification.rgNotificationEnabled.checkedRadioButtonId)

        val social: ViewSocialConnectItemBinding = inflate(R.layout.view_social_connect_item)
        social.name = "카카오"
        social.isConnected = true
        social.executePendingBindings()
        assertEquals(listOf("카카오", context.getString(R.string.social_connected)), texts(social.root))
    }

    @Test
    fun aCurationCardTakesItsVariablesById() {
        val story = Story(1, "제목", null, "요약", "NOVEL", null, 1, 0, 0, 0, false, null)
        val card: ViewDataBinding = inflate(R.layout.item_story_cp)
        mapOf(BR.item to story, BR.isFirst to true, BR.isLast to false, BR.curationType to CurationType.STR, BR.isStoryAd to false)
            .forEach { (id, value) -> assertTrue(card.setVariable(id, value)) }
        card.executePendingBindings()
        assertTrue(texts(card.root).contains("제목"))
    }

    @Test
    fun epoxyModelsBindTheirAttributes() {
        val controller = object : EpoxyController() {
            override fun buildModels() {
                VhAdminMessageBindingModel_().id("admin").message("점검 안내").addTo(this)
                VhLoadingBindingModel_().id("progress").addTo(this)
            }
        }
        controller.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = controller.adapter
        assertEquals(2, adapter.itemCount)
        val recycler = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val holder = adapter.onCreateViewHolder(recycler, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertTrue(texts(holder.itemView).contains("점검 안내"))
    }
}
