/*
 * Shows a list of paper page entities in a vertical list. newInstance stores the items under
 * "DATA" and the url under "URL" in the arguments bundle. initView attaches the adapter, and
 * initData then reads both values back and hands the list to that adapter.
 */
package com.pellavia.www.company.gpga.media.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseFragment
import com.pellavia.www.company.gpga.media.databinding.FragPaperCatalogBinding
import com.pellavia.www.company.gpga.media.entity.PaperPageEntity

class PaperCatalogFragment : BaseFragment<FragPaperCatalogBinding>() {
    private val mAdapter: CatalogAdapter by lazy { CatalogAdapter() }

    private var url: String? = null

    override fun initView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        // The list is null when no arguments were set, and it is passed to the adapter unchanged.
        val list = arguments?.getParcelableArrayList<PaperPageEntity>("DATA")
        url = arguments?.getString("URL")
        mAdapter.setList(list)
    }

    companion object {
        /**
         * 创建fragment
         */
        fun newInstance(url: String, items: List<PaperPageEntity>): PaperCatalogFragment =
            PaperCatalogFragment().apply {
                arguments = Bundle().apply {
                    // The items are copied into an ArrayList because putParcelableArrayList only
                    // accepts that type.
                    putParcelableArrayList("DATA", ArrayList(items))
                    putString("URL", url)
                }
            }
    }
}
