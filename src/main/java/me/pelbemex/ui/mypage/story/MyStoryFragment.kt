/*
 * Shows the user's stories by inflating a data-bound layout, attaching a MyStoryController's
 * adapter to the RecyclerView and feeding the controller from three LiveData values of the view
 * model. User changes update the header, each new paged list is submitted, and the initialized
 * flag drops the spinner row. Item and create clicks open a web container at a story path.
 * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package me.pelbemex.ui.mypage.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import me.pelbemex.R
import me.pelbemex.databinding.FragmentMyStoryBinding
import me.pelbemex.model.MyStory
import me.pelbemex.ui.core.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModelByClass
import org.koin.core.parameter.emptyParameterDefinition

class MyStoryFragment : BaseFragment() {

    private lateinit var binding: FragmentMyStoryBinding
    /**
     * The view model is resolved lazily from the dependency container with no parameters.
     */
    private val vm: MyStoryViewModel by viewModelByClass(MyStoryViewModel::class, null, null, null, emptyParameterDefinition())

    override fun getViewModel() = vm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_story, container, false)
        binding.apply {
            vm = this@MyStoryFragment.vm
            fragment = this@MyStoryFragment
            lifecycleOwner = this@MyStoryFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapterCallback = object : MyStoryController.AdapterCallback {
            override fun onClickItem(item: MyStory) {
                startWebContainer("/studio/stories/${item.id}")
            }

            override fun onClickCreateButton() {
                startWebContainer("/studio/stories/create")
            }
        }
        // Without a context the list is left without an adapter or observers.
        val context = this.context ?: return
        val controller = MyStoryController(context, adapterCallback)
        // The controller is held only by this adapter and the observers below.
        requireView().findViewById<RecyclerView>(R.id.rvStoryList).adapter = controller.adapter

        // ユーザ情報同期
        vm.user.observe(viewLifecycleOwner, Observer {
            controller.setUser(it)
            // setUser only stores the user, so a rebuild is requested to redraw the header.
            controller.requestModelBuild()
        })
        // リスト表示同期
        vm.stories.observe(viewLifecycleOwner, Observer {
            // submitList hands over the paged list; rows are rebuilt from it as its pages load.
            controller.submitList(it)
        })
        // Loadingスピナーを同期
        vm.isInitialized.observe(viewLifecycleOwner, Observer {
            controller.setInitialized(it)
            // The build runs after 1000 ms, so the spinner or empty row changes only after that
            // delay.
            controller.requestDelayedModelBuild(1000)
        })
    }

    companion object {
        fun newInstance() = MyStoryFragment()
    }
}
