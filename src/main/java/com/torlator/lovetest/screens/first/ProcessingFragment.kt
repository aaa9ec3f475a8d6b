/*
 * Inflates the processing layout, then runs ProcessingProgressJob with this fragment and its
 * first-screen host in a coroutine.
 */
package com.torlator.lovetest.screens.first

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.startup.ProcessingProgressJob
import databinding.FragmentProcessingBinding
import kotlinx.coroutines.launch

/**
 * Processing screen: counts to 100% with its messages, then opens the main screen.
 */
class ProcessingFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier fails as an uninitialized lateinit.
     */
    lateinit var binding: FragmentProcessingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launched on the view's lifecycle scope, so the job is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The cast requires a FirstScreenActivity host.
            ProcessingProgressJob(this@ProcessingFragment, activity as FirstScreenActivity, 30)
        }
    }
}
