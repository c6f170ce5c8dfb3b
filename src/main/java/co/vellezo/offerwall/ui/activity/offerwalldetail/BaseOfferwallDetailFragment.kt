package co.vellezo.offerwall.ui.activity.offerwalldetail

import co.vellezo.offerwall.ui.base.BaseFragment

/**
 * Base of the detail screen's fragment; VellezoInternal.offerwallDetailFragment names the class
 * to build, through its no-argument constructor.
 */
abstract class BaseOfferwallDetailFragment : BaseFragment(), OfferwallDetailContract.View
