/*
 * Shows the user's community posts in a RecyclerView driven by MyCommunityController and fed from
 * MyCommunityViewModel. onCreateView inflates the data-bound layout and gives it the view model
 * and the fragment. onViewCreated builds the controller, attaches its adapter and observes three
 * LiveData streams: the user sets the header and rebuilds, the paged communities go to submitList,
 * and the initialization flag is stored before a delayed rebuild. Opening, editing and creating
 * posts go to web pages, while like and delete go through the view model.
 */
package me.pelbemex.ui.mypage.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import me.pelbemex.R
import me.pelbemex.databinding.FragmentMyCommunityBinding
import me.pelbemex.model.Community
import me.pelbemex.ui.core.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyCommunityFragment : BaseFragment() {

    companion object {
        fun newInstance() = MyCommunityFragment()
    }

    private lateinit var binding: FragmentMyCommunityBinding

    /**
     * Koin's viewModel delegate scopes the instance to this fragment, so it survives configuration
     * changes.
     */
    internal val vm: MyCommunityViewModel by viewModel()

    override fun getViewModel() = vm

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_community, container, false)
        binding.vm = vm
        binding.fragment = this
        // With a lifecycle owner set, LiveData bindings in the layout update on their own.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context, no controller is built and the list stays unattached.
        val ctx = context ?: return

        val controller = MyCommunityController(ctx, object : MyCommunityController.AdapterCallback {
            override fun onClickItem(item: Community) {
                startWebContainer("/community/posts/${item.id}")
            }

            // Shows a two-item chooser: index 0 opens the post's edit page, and index 1 asks for
            // confirmation before deleting through the view model.
            override fun onClickMenu(item: Community) {
                context?.let { ctx ->
                    val builder = AlertDialog.Builder(ctx)
                    builder.setTitle(getString(R.string.community_my_title))
                    builder.setItems(
                        arrayOf(
                            "수정하기",
                            "삭제하기"
                        )
                    ) { _, which ->
                        when (which) {
                            0 -> {
                                startWebContainer("/community/posts/${item.id}/edit")
                            }
                            1 -> {
                                showConfirmDialog("정말 삭제하시겠습니까?", positiveListener = { _, _ ->
                                    vm.deleteCommunity(item)
                                })
                            }
                        }
                    }
                    builder.create().show()
                }
            }

            override fun onClickCreateButton() {
                startWebContainer("/community/posts/create")
            }

            override fun onClickLike(item: Community) {
                vm.likeCommunity(item)
            }

        })

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvCommunityList)
        recyclerView.adapter = controller.adapter

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment itself remains.
        vm.user.observe(viewLifecycleOwner, Observer {
            controller.setUser(it)
            controller.requestModelBuild()
        })

        vm.communities.observe(viewLifecycleOwner, Observer {
            // The controller diffs the new paged list with its item callback and rebuilds only the
            // rows that changed.
            controller.submitList(it)
        })

        vm.isInitialized.observe(viewLifecycleOwner, Observer {
            controller.isInitialized = it
            // The 1000 ms delay means the loading row switches to items or the empty state about a
            // second after the flag arrives.
            controller.requestDelayedModelBuild(1000)
        })

    }

}
