/*
 * Supplies a RecyclerView with exactly one header row whose content depends on the login flag
 * fixed at construction. onCreateViewHolder inflates the discover_header layout, and
 * onBindViewHolder hands the row to the inner holder. The holder switches between the anonymous
 * and logged-in sub-layouts, and in the anonymous case the login button forwards taps to the
 * callback passed in.
 */
package com.project.vivareal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.project.vivareal.R

class DiscoverHeaderAdapter(
        private val context: Context,
        private val loggedIn: Boolean,
        private val userName: String,
        private val btnLoginClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The safe cast means a holder of any other type is left unbound instead of crashing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? DiscoverHeaderViewHolder)?.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val headerView = LayoutInflater.from(context).inflate(R.layout.discover_header, parent, false)
        return DiscoverHeaderViewHolder(headerView)
    }

    /**
     * The count is fixed at one, so the position passed to bind is never needed.
     */
    override fun getItemCount() = 1

    inner class DiscoverHeaderViewHolder(private val headerView: View) : RecyclerView.ViewHolder(headerView) {
        fun bind() {
            val anonymousUserLayout = headerView.findViewById<View>(R.id.include_anonymous)
            val loggedUserLayout = headerView.findViewById<View>(R.id.include_logged)
            val tvUserName = headerView.findViewById<TextView>(R.id.tv_user_name)
            val btnLogin = headerView.findViewById<Button>(R.id.btn_enter)
            // Both branches set both visibilities explicitly, so only one sub-layout shows;
            // loggedIn never changes, so every bind takes the same branch.
            if (loggedIn) {
                anonymousUserLayout.visibility = View.GONE
                loggedUserLayout.visibility = View.VISIBLE
                tvUserName.setText(userName)
            } else {
                anonymousUserLayout.visibility = View.VISIBLE
                loggedUserLayout.visibility = View.GONE
                btnLogin.setOnClickListener {
                    btnLoginClickListener.invoke()
                }
            }
        }
    }
}
