/*
 * Renders the points header of the offerwall list as a custom LinearLayout. It shows either an
 * intro panel or the signed-in user's wished product, with their points set against its price.
 * UserPresenter is built in init around a new UserRepository and calls back into this view through
 * the UserView methods updatePrepare, updateDisplay and showProductList. refresh re-renders from
 * the user held in VellezoInternal.shared. The submit button registers the user or asks them to
 * log in, and a successful lookup writes the user back to VellezoInternal.shared before displaying
 * it. The hosting list passes its scroll offset to resize, which shrinks the header and fades or
 * scales its children.
 */
package co.vellezo.offerwall.integration.points.ui

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoGiftOfwConfig
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Refreshable
import co.vellezo.offerwall.integration.points.CircularImageView
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.UserDataSource
import co.vellezo.offerwall.integration.points.data.source.UserRepository
import co.vellezo.offerwall.integration.points.ConstantsKt.percent
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.activity.offerwalllist.DefaultOfferwallListFragment
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.RewardTypeManager

/**
 * Implements UserView so the presenter can push data into this view, and Refreshable so the owner
 * can ask for a redraw without going through the presenter.
 */
open class UserFragment(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Refreshable, UserView {
    var introLabel: TextView
    var currentSave: TextView
    /**
     * Assigned in init, so it is set before any click or callback can reach it.
     */
    lateinit var presenter: UserPresenter
    /**
     * Never assigned in this class, so reading it before the owner sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentFragment: DefaultOfferwallListFragment
    /**
     * Holds the last non-null user passed to updateDisplay, and a later null call keeps the old
     * value; showPurchase and showProductDetail read it.
     */
    var currentUser: User? = null

    /**
     * Re-renders only from the cached shared user, so a null there falls through to the intro
     * panel.
     */
    override fun refresh() {
        updateDisplay(VellezoInternal.shared?.user)
    }

    init {
        // Starts at full width with height from content; resize later overrides the wrapper's
        // height directly.
        setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        val layoutInflater = LayoutInflater.from(context)
        // Passing true attaches the inflated root to this view, so the findViewById calls below
        // and throughout the class find the layout's ids.
        val view = layoutInflater.inflate(R.layout.fragment_user, this, true)
        val repository = UserRepository()
        presenter = UserPresenter(repository, this)
        introLabel = view.findViewById(R.id.textView)
        currentSave = view.findViewById(R.id.currentSaveLabel)
        // Does nothing once a shared user exists. Otherwise a known uid goes straight to
        // registration, and an unknown uid asks the host listener to log in.
        view.findViewById<View>(R.id.submitButton).setOnClickListener {
            if (VellezoInternal.shared?.user == null) {
                if (Vellezo.uid != null) presenter.register()
                else {
                    VellezoInternal.shared?.offerwallListener?.let {
                        // One-shot listener: it clears itself on success, so a later login started
                        // elsewhere does not repeat this lookup.
                        Vellezo.loginListener = object : LoginListener {
                            override fun success() {
                                Vellezo.loginListener = null
                                // This assumes a successful login has set Vellezo.uid; if it is
                                // still null, the !! throws.
                                repository.getUser(Vellezo.uid!!, object : UserDataSource.LoadUserCallback {
                                    // Caching the user on VellezoInternal.shared before drawing
                                    // means later refresh calls and the submit button's null check
                                    // both see the signed-in user.
                                    override fun onUserInfoLoaded(user: User) {
                                        VellezoInternal.shared?.user = user
                                        updateDisplay(user)
                                    }

                                    // A uid with no account behind it is registered rather than
                                    // reported as an error.
                                    override fun onUserNotFound() {
                                        presenter.register()
                                    }

                                    // Shows a fixed Korean error message in the same confirm-only
                                    // dialog as showError.
                                    override fun onDataNotAvailable() {
                                        showError("사용자 정보를 가져오는데 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
                                    }
                                })
                            }
                        }
                        // The listener is installed before the request, so a login that completes
                        // synchronously still reaches it.
                        it.requestLogin(null)
                    }
                    // Logged whenever uid is null, both when a login request was just sent and
                    // when no offerwall listener exists and nothing else happens.
                    VellezoLogger.w("uid is null")
                }
            }
        }
        view.findViewById<View>(R.id.chooseProductButton).setOnClickListener { chooseProduct() }
    }

    fun chooseProduct() {
        context.startActivity(
            Intent(
                context,
                ProductListActivity::class.java
            )
        )
    }

    /**
     * Delegates to the presenter, which answers through the UserView callbacks below.
     */
    fun reloadData() {
        presenter.start()
    }

    /**
     * Shows a modal dialog whose only button has a null handler.
     */
    fun showError(message: String) {
        val builder = VellezoDialog.Builder(context)
        builder.setMessage(message)
        builder.setSubmitButton("확인", null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Maps the list's scroll offset in pixels to a header height, then derives every fade and size
     * from that height. Example at density 1, with a user and overallYScroll 100: height is
     * 210-100=110, collapsed is (180-110)/100=0.7, ratio is 0.3, ratioSmallImage is
     * (110-48)/162≈0.38, and the thumbnail is 36+52*0.38≈55 px.
     */
    override fun resize(overallYScroll: Int) {
        var heightWithoutDesc = dpToPx(210)

        // With a user, the header stops shrinking at 48 dp once scrolled past 162 dp; without one,
        // it shrinks all the way to 0 at 210 dp.
        if (VellezoInternal.shared?.user != null) {
            heightWithoutDesc = when {
                overallYScroll < dpToPx(162) ->
                    dpToPx(210) - overallYScroll

                overallYScroll < dpToPx(210) ->
                    dpToPx(48)
                else ->
                    dpToPx(48)
            }
        } else {
            heightWithoutDesc = when {
                overallYScroll < dpToPx(210) ->
                    dpToPx(210) - overallYScroll

                else -> {
                    dpToPx(0)
                }
            }
        }

        val wrapperView: View = findViewById(R.id.wrapperView)
        wrapperView.layoutParams.height = heightWithoutDesc

        /*
            Change other views
         */
        val constant = dpToPx(180)
        // Divides a pixel difference by a fixed 100, so the fade per dp varies with display
        // density. At scroll 0 and density 1 the height is 210, so collapsed is -0.3 and ratio is
        // 1.3.
        val collapsed = (constant - heightWithoutDesc).toFloat() / 100
        val ratio = 1 - collapsed

        findViewById<ConstraintLayout>(R.id.infoView).alpha = ratio
        findViewById<TextView>(R.id.textView).alpha = ratio
        findViewById<TextView>(R.id.currentSaveLabel).alpha = ratio
        findViewById<Button>(R.id.chooseProductButton).alpha = ratio

        findViewById<ImageView>(R.id.arrowImage).alpha = ratio
        findViewById<TextView>(R.id.denominatorLabel).alpha = ratio
        findViewById<TextView>(R.id.obelusLabel).alpha = ratio
        findViewById<TextView>(R.id.numeratorLabel).alpha = ratio

        findViewById<TextView>(R.id.purchaseButton).alpha = ratio

        val constraint1 = dpToPx(48)
        val constraint2 = dpToPx(162)
        // Is 0 when the header sits at its 48 dp floor and 1 at the full 210 dp. Without a user it
        // goes negative: at height 0 it is about -0.30, giving a 20 px thumbnail at density 1.
        val ratioSmallImage = (heightWithoutDesc.toFloat() - constraint1) / constraint2
        findViewById<CircularImageView>(R.id.thumbnail).run {
            layoutParams.width = (dpToPx(36) + dpToPx(52)*ratioSmallImage).toInt()
            layoutParams.height = (dpToPx(36) + dpToPx(52)*ratioSmallImage).toInt()
        }
        findViewById<ProgressBar>(R.id.progressBar).run {
            layoutParams.width = (dpToPx(40) + dpToPx(64)*ratioSmallImage).toInt()
            layoutParams.height = (dpToPx(40) + dpToPx(64)*ratioSmallImage).toInt()
        }
        // These second labels fade in as the first set fades out, at half the collapse value; for
        // example, 0.35 when collapsed is 0.7.
        findViewById<TextView>(R.id.denominatorLabel2).alpha = collapsed/2
        findViewById<TextView>(R.id.obelusLabel2).alpha = collapsed/2
        findViewById<TextView>(R.id.numeratorLabel2).alpha = collapsed/2

        // View elevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ConstraintLayout>(R.id.infoView).elevation = dpToPx(1)*ratioSmallImage
        }
        // The top margin grows from 0 to 6 px and the text from 12 to 14 sp as ratioSmallImage
        // goes from 0 to 1.
        findViewById<TextView>(R.id.brandNameLabel).run {
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = (6*ratioSmallImage).toInt()
            setTextSize(12f + 2*ratioSmallImage)
        }
        findViewById<TextView>(R.id.productNameLabel).run {
            setTextSize(12f + 4*ratioSmallImage)
        }

        // A value above 0.5 means a header taller than 48+81=129 dp, so with a user the info view
        // is clickable only while scrolled less than 81 dp.
        if (ratioSmallImage > 0.5) {
            findViewById<ConstraintLayout>(R.id.infoView).isEnabled = true
        } else {
            findViewById<ConstraintLayout>(R.id.infoView).isEnabled = false
        }

        // Editing layoutParams fields in place does not by itself schedule a layout pass, so both
        // calls are needed for the new sizes to show.
        invalidate()
        requestLayout()
    }

    /**
     * Truncates toward zero: at density 1.5, dpToPx(1) is 1 and dpToPx(210) is 315.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    override fun showProductList() {
        context.startActivity(Intent(context, ProductListActivity::class.java))
    }

    /**
     * Fills at most the six sample thumbnails, in list order. Extra products are ignored, and with
     * fewer than six the remaining views keep whatever they showed before.
     */
    override fun updatePrepare(productList: List<Product>) {
        var i = 0
        val views = mutableListOf<CircularImageView>()
        views.add(findViewById(R.id.sample1))
        views.add(findViewById(R.id.sample2))
        views.add(findViewById(R.id.sample3))
        views.add(findViewById(R.id.sample4))
        views.add(findViewById(R.id.sample5))
        views.add(findViewById(R.id.sample6))
        productList.forEach {
            if (i < 6) {
                ImageLoader.downloadFileAsync(context, it.thumbnailUrl, views[i])
            }
            i++
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun updateDisplay(user: User?) {
        // The intro panel is skipped only when both the user and a wished product are present,
        // because the early return sits inside the product block.
        if (user != null) {
            // Set before the product check, so a user without a wished product is still
            // remembered.
            currentUser = user
            findViewById<ConstraintLayout>(R.id.view_prepare).visibility = View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.view_user).visibility = View.VISIBLE

            user.wishedProduct?.let { product ->
                findViewById<TextView>(R.id.productNameLabel).text = product.name
                findViewById<TextView>(R.id.brandNameLabel).text = product.brandName
                findViewById<TextView>(R.id.productNameLabel2).text = product.name
                findViewById<TextView>(R.id.brandNameLabel2).text = product.brandName

                // Affordability decides where taps go: enough points opens the purchase flow,
                // otherwise the product detail.
                if (user.currentPoints >= product.price) {
                    // 구매 페이지로 이동
                    findViewById<TextView>(R.id.productNameLabel).setOnClickListener { showPurchase() }
                    findViewById<TextView>(R.id.brandNameLabel).setOnClickListener { showPurchase() }
                    findViewById<TextView>(R.id.productNameLabel2).setOnClickListener { showPurchase() }
                    findViewById<TextView>(R.id.brandNameLabel2).setOnClickListener { showPurchase() }
                    findViewById<ImageView>(R.id.arrowImage).setOnClickListener { showPurchase() }
                } else {
                    // 상품 상세 정보 페이지로 이동
                    findViewById<TextView>(R.id.productNameLabel).setOnClickListener { showProductDetail() }
                    findViewById<TextView>(R.id.brandNameLabel).setOnClickListener { showProductDetail() }
                    findViewById<TextView>(R.id.productNameLabel2).setOnClickListener { showProductDetail() }
                    findViewById<TextView>(R.id.brandNameLabel2).setOnClickListener { showProductDetail() }
                    findViewById<ImageView>(R.id.arrowImage).setOnClickListener { showProductDetail() }
                }

                // This alert is visible only when the product is closed, as set further down.
                findViewById<TextView>(R.id.alertMessge).setOnClickListener { chooseProduct() }
                // Groups thousands per the default locale; for example, 12345 shows as 12,345.
                findViewById<TextView>(R.id.numeratorLabel).text = "${String.format("%,d", user.currentPoints)}"
                findViewById<TextView>(R.id.denominatorLabel).text = "${String.format("%,d", product.price)}"

                findViewById<TextView>(R.id.numeratorLabel2).text = "${String.format("%,d", user.currentPoints)}"
                findViewById<TextView>(R.id.denominatorLabel2).text = "${String.format("%,d", product.price)}"

                findViewById<TextView>(R.id.infoLabel).text = product.statusInfo.title
                findViewById<ProgressBar>(R.id.progressBar).progress = percent(user.currentPoints, product.price)
                ImageLoader.downloadFileAsync(context, product.thumbnailUrl, findViewById<CircularImageView>(R.id.thumbnail))

                // Wrapped once per call, and each branch calls mutate before tinting so the tint
                // stays off the shared resource drawable.
                val drawable = DrawableCompat.wrap(resources.getDrawable(R.drawable.ic_information))

                // The affordable state highlights the ratio labels and the info view. Each
                // property set here is also set in the else branch, because the same views are
                // restyled on every call.
                if (user.currentPoints >= product.price) {
                    findViewById<TextView>(R.id.purchaseButton).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.purchaseButton).setOnClickListener { showPurchase() }
                    findViewById<TextView>(R.id.numeratorLabel).setTypeface(null, Typeface.BOLD)
                    findViewById<TextView>(R.id.denominatorLabel).setTypeface(null, Typeface.BOLD)
                    findViewById<TextView>(R.id.obelusLabel).setTypeface(null, Typeface.BOLD)
                    findViewById<TextView>(R.id.numeratorLabel2).setTypeface(null, Typeface.BOLD)
                    findViewById<TextView>(R.id.denominatorLabel2).setTypeface(null, Typeface.BOLD)
                    findViewById<TextView>(R.id.obelusLabel2).setTypeface(null, Typeface.BOLD)
                    findViewById<TextView>(R.id.denominatorLabel).setTextColor(resources.getColor(R.color.colorVellezoPrimaryVariant))
                    findViewById<TextView>(R.id.obelusLabel).setTextColor(resources.getColor(R.color.colorVellezoPrimaryVariant))
                    findViewById<TextView>(R.id.denominatorLabel2).setTextColor(resources.getColor(R.color.colorVellezoPrimaryVariant))
                    findViewById<TextView>(R.id.obelusLabel2).setTextColor(resources.getColor(R.color.colorVellezoPrimaryVariant))
                    findViewById<ConstraintLayout>(R.id.infoView).background = resources.getDrawable(R.drawable.selected_rounded_view)
                    findViewById<TextView>(R.id.infoLabel).setTextColor(resources.getColor(R.color.colorVellezoOnPrimary))
                    DrawableCompat.setTint(drawable.mutate(), resources.getColor(R.color.colorVellezoOnPrimary))
                    findViewById<ImageView>(R.id.infoImage).setImageDrawable(drawable)

                } else {
                    findViewById<TextView>(R.id.purchaseButton).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.numeratorLabel).setTypeface(null, Typeface.NORMAL)
                    findViewById<TextView>(R.id.denominatorLabel).setTypeface(null, Typeface.NORMAL)
                    findViewById<TextView>(R.id.obelusLabel).setTypeface(null, Typeface.NORMAL)
                    findViewById<TextView>(R.id.numeratorLabel2).setTypeface(null, Typeface.NORMAL)
                    findViewById<TextView>(R.id.denominatorLabel2).setTypeface(null, Typeface.NORMAL)
                    findViewById<TextView>(R.id.obelusLabel2).setTypeface(null, Typeface.NORMAL)
                    findViewById<TextView>(R.id.denominatorLabel).setTextColor(resources.getColor(R.color.d8d8d8))
                    findViewById<TextView>(R.id.obelusLabel).setTextColor(resources.getColor(R.color.d8d8d8))
                    findViewById<TextView>(R.id.denominatorLabel2).setTextColor(resources.getColor(R.color.d8d8d8))
                    findViewById<TextView>(R.id.obelusLabel2).setTextColor(resources.getColor(R.color.d8d8d8))
                    findViewById<ConstraintLayout>(R.id.infoView).background = resources.getDrawable(R.drawable.rounded_view)
                    findViewById<TextView>(R.id.infoLabel).setTextColor(resources.getColor(R.color.grey_700))
                    DrawableCompat.setTint(drawable.mutate(), resources.getColor(R.color.grey_700))
                    findViewById<ImageView>(R.id.infoImage).setImageDrawable(drawable)

                    // Any status other than "normal" turns the info icon and label red, but only
                    // while the user cannot yet afford the product.
                    if (product.status != "normal") {
                        val mutated = drawable.mutate()
                        DrawableCompat.setTint(mutated, resources.getColor(R.color.red_100))
                        findViewById<ImageView>(R.id.infoImage).setImageDrawable(drawable)
                        findViewById<TextView>(R.id.infoLabel).setTextColor(resources.getColor(R.color.red_100))
                    }
                }

                // Hidden by default on every call, so a product that is no longer closed loses the
                // alert.
                findViewById<TextView>(R.id.alertMessge).visibility = View.GONE
                // A closed product overrides either branch above: plain background, red info text
                // and icon, and the alert that opens the product chooser.
                if (product.status == "closed") {
                    findViewById<ConstraintLayout>(R.id.infoView).background = resources.getDrawable(R.drawable.rounded_view)
                    findViewById<TextView>(R.id.alertMessge).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.infoLabel).setTextColor(resources.getColor(R.color.red_100))
                    DrawableCompat.setTint(drawable.mutate(), resources.getColor(R.color.red_100))
                    findViewById<ImageView>(R.id.infoImage).setImageDrawable(drawable)
                }

                // Shows the product's status description in a small confirm-only dialog.
                findViewById<ConstraintLayout>(R.id.infoView).setOnClickListener {
                    val builder = VellezoDialog.Builder(context)
                    builder.setMessage(product.statusInfo.desc)
                    builder.setSubmitButton("확인", null)
                    builder.setSmall(true)
                    val dialog = builder.create()
                    dialog.show()
                }
                // Returns here so the intro-panel setup below is skipped.
                return
            }
        }

        // No user or no wished product yet: show the intro view
        findViewById<ConstraintLayout>(R.id.view_prepare).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.view_user).visibility = View.INVISIBLE

        // If no reward type is returned, the null name is printed as "null" by the string
        // template.
        findViewById<TextView>(R.id.te2).text =
                "미션을 수행하고 ${RewardTypeManager.getTopPriorityRewardType()?.name}를 모아\n다양한 쿠폰으로 교환해 보세요!"
        val btnView = findViewById<Button>(R.id.submitButton)
        // This default label is replaced when the config is an VellezoGiftOfwConfig.
        btnView.text = "${VellezoInternal.config.offerwallListTitle} 시작하기"
        when (val config = VellezoInternal.config) {
            is VellezoGiftOfwConfig -> {
                btnView.text = config.startButtonName.toString()
            }
        }
    }


    /**
     * Declared open so subclasses can change where the detail tap goes; the body opens
     * PurchaseActivity with the product id, the same as showPurchase.
     */
    open fun showProductDetail() {
        if(currentUser != null) {
            // The purchase screen shows the product and the same form as the detail screen, in full
            val intent = Intent(context, PurchaseActivity::class.java)
            // The !! throws if the remembered user has no wished product; these handlers are
            // installed only when one was present.
            intent.putExtra("PRODUCT_ID", currentUser?.wishedProduct!!.id)
            context.startActivity(intent)
        }
    }

    /**
     * Does nothing until updateDisplay has remembered a user.
     */
    fun showPurchase() {
        if(currentUser != null) {
            val intent = Intent(context, PurchaseActivity::class.java)
            intent.putExtra("PRODUCT_ID", currentUser?.wishedProduct!!.id)
            context.startActivity(intent)
        }
    }
}
