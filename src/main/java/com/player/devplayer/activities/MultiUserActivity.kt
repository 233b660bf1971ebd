/*
 * Shows the stored user profiles in a list or grid fed by MultiUserViewModel's LiveData, and
 * routes adding, deleting and editing profiles either back to the view model or to other screens.
 * reloadProfiles launches loadAllUsers in the view model's scope, and the users observer then
 * rebuilds the adapter and switches between the list and the empty state. A newly added profile is
 * either saved or logged in, depending on its type. Its completion arrives through isSaved or
 * isBusy, which replace the whole task with an import screen. A deletion runs only after a
 * confirmation dialog, and the list reload follows it inside the same coroutine.
 */
package com.player.devplayer.activities

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.player.devplayer.activities.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.UserAdapter
import kotlinx.coroutines.launch
import app.coroutines2.loadAllUsers
import app.coroutines2.SaveMultiUserAction
import app.coroutines2.singleUserLogin
import app.coroutines2.deleteUserAndUserData
import app.helpers.CacheManager
import app.helpers.DialogUtils
import app.helpers.LoadingDialog
import app.listeners.MultiUserClickListener
import app.listeners.MultiUserEnterClickListener
import app.listeners.MultiUserRestoreClickListener
import app.listeners.MultiUserResultListener
import app.listeners.ViewBindingHiltActivity
import app.parental.AppPreferences
import com.player.devplayer.models.MultiUserDBModel
import com.player.devplayer.viewmodels.MultiUserViewModel
import com.fenbetix.R
import com.fenbetix.databinding.ActivityMultiUserBinding
import listener.OnSimpleActionListener
import listener.OnUserDbListener

class MultiUserActivity : ViewBindingHiltActivity<ActivityMultiUserBinding>(ActivityMultiUserBinding::inflate), OnUserDbListener {

    /**
     * Replaced as a whole on each users emission, and the adapter is handed this same list
     * instance.
     */
    var profiles: ArrayList<MultiUserDBModel> = ArrayList()
    var adapter: UserAdapter? = null

    val viewModel: MultiUserViewModel by viewModels()

    override fun initObservers() {
        viewModel.users.observe(this) {
            profiles = it
            // A fresh adapter is built for every emission instead of updating the old one, so the
            // list always shows exactly the latest users value.
            adapter = UserAdapter(this@MultiUserActivity, this, profiles)
            binding.recyclerView.adapter = adapter

            val isEmpty = profiles.isEmpty()

            if (isEmpty) {
                binding.emptyView.visibility = View.VISIBLE
                // Move focus to the add button when there are no profiles
                binding.addUserView.requestFocus()
                binding.addUserView.requestFocusFromTouch()
                // With the list hidden, pressing up from the add view moves focus to ivAdd.
                binding.addUserView.nextFocusUpId = R.id.ivAdd
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        // True shows the loading dialog and false dismisses it.
        viewModel.isDeleted.observe(this) { isProgressbarShow ->
            if (isProgressbarShow) {
                LoadingDialog.show(this)
            } else {
                LoadingDialog.dismiss()
            }
        }

        // Any emission, whatever its value, marks the login in preferences and opens
        // ImportActivity. The clear-task flags drop this screen and everything below it, so back
        // cannot return here.
        viewModel.isSaved.observe(this) { _ ->
            LoadingDialog.dismiss()
            val edit = AppPreferences.editor
            edit?.apply {
                putBoolean("userLogin", true)
                apply()
            }

            val intent = Intent(this, ImportActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }

        // Like isSaved, any emission opens ImportM3uActivity in a fresh task, but it writes no
        // preference.
        viewModel.isBusy.observe(this) { _ ->
            val intent = Intent(this, ImportM3uActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }


    override fun initListeners() {
        // Phones get one column, and tablets or TV get a two-column grid. GridLayoutManager
        // extends LinearLayoutManager, so either one fits the declared type.
        val layoutMan: LinearLayoutManager = if (!CacheManager.isTablet(this) && !CacheManager.isTv(this)) {
            LinearLayoutManager(this)
        } else {
            GridLayoutManager(this, 2)
        }
        binding.recyclerView.layoutManager = layoutMan
        binding.addUserView.setOnClickListener(MultiUserClickListener(0, this))
        binding.includeAppBar.addLayout.setOnClickListener(MultiUserEnterClickListener(this@MultiUserActivity))
        binding.restoreBackupView.setOnClickListener(MultiUserRestoreClickListener(this))
        binding.restoreBackupView.visibility = View.GONE
    }

    override fun initViews() {
        binding.includeAppBar.backImage.visibility = View.GONE
        binding.includeAppBar.backImage.isFocusable = false
        binding.includeAppBar.titleText.text = getString(R.string.profile)
        binding.includeAppBar.addText.text = getString(R.string.add_user)
        binding.includeAppBar.addLayout.visibility = View.VISIBLE
        reloadProfiles()
    }

    override fun onUserAdded(model: MultiUserDBModel) {
        // Only this exact type string takes the save-action path, with both flags false. Every
        // other value, null included, goes to singleUserLogin.
        if (model.type == "xtream code m3u") {
            val userViewModel = this@MultiUserActivity.viewModel
            userViewModel.viewModelScope.launch { SaveMultiUserAction(userViewModel, model, false, false).run() }
        } else {
            val userViewModel = this@MultiUserActivity.viewModel
            userViewModel.viewModelScope.launch { userViewModel.singleUserLogin(model, false) }
        }
    }

    override fun onUserSelected(userId: String?) {
        DialogUtils.showConfirmationDialog(this@MultiUserActivity, resources.getString(R.string.confirmation),  resources.getString(R.string.profile_delete_confirmation),  object : OnSimpleActionListener {
            override fun onAction() {
                val userViewModel = this@MultiUserActivity.viewModel
                // The list is reloaded once the delete has finished.
                userViewModel.viewModelScope.launch {
                    userViewModel.deleteUserAndUserData(userId.orEmpty())
                    reloadProfiles()
                }
            }

            override fun onDone() {}
        })
    }

    override fun onUserRemoved(model: MultiUserDBModel) {
        val intent = Intent(this@MultiUserActivity, EditProfileActivity::class.java)
        intent.putExtra("model", model)
        editProfileLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started, which registerForActivityResult requires. Results go to MultiUserResultListener.
     */
    val editProfileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiUserResultListener(this))

    fun reloadProfiles() {
        val userViewModel = viewModel
        userViewModel.viewModelScope.launch { userViewModel.loadAllUsers() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On non-tablets, any configuration change recreates the activity, rebuilding it for the
        // new configuration. Tablets keep the current instance.
        if (!CacheManager.isTablet(this)) {
            recreate()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!CacheManager.isTablet(this)) {
            // The navigation bar colour is reapplied on every resume on non-tablets. Any exception
            // is printed and swallowed, so resume still completes.
            try {
                val window = window
                if (window != null) {
                    window.navigationBarColor = CacheManager.navigationBarColor(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Back shows the exit dialog instead of the default finish.
     */
    override fun onBackPressed() {
        DialogUtils.showExitDialog(this)
    }
}
