package com.pellavia.comm.base

import android.os.Bundle
import androidx.fragment.app.Fragment

/** An empty page for a tab that has no page of its own. */
class SimpleFragment : Fragment() {
    companion object {
        fun newInstance(index: Int) = SimpleFragment().apply { arguments = Bundle().apply { putInt("index", index) } }
    }
}
