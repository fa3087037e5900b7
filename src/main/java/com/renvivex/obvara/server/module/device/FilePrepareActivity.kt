/*
 * Runs a file-share preparation flow inside a dialog that cannot be cancelled, shown over this
 * activity. The user opens the system content picker, and the picked URIs go to
 * FilePrepareViewModel. The view model's prepareState stream then updates the dialog through its
 * select, over-size, free-space, copy-progress and copy-result states. The activity keeps the
 * total size, copied file list and copied count from those states. When Send is tapped, it hands
 * them, with the devices picked in the dialog, to the app's file-share logic. The home view is
 * hidden through EventBus while the picker is open and shown again when it returns, and a
 * cancelled picker, Cancel, or a Send with the network on each end by finishing and removing the
 * task.
 */
package com.renvivex.obvara.server.module.device

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.renvivex.obvara.protocol.file.wildshare.FileInfo
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.PackageUtil
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import com.renvivex.obvara.server.module.device.view.FileSharePrepareView
import com.renvivex.obvara.server.module.device.view.FileSharePrepareViewState
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.res.view.CustomToast
import app.AppContext
import action.EventBus
import log.Logger
import kotlinx.coroutines.launch

/**
 * Serves as its own click listener: the prepare view passes its button clicks here, and onClick
 * dispatches on the view id.
 */
class FilePrepareActivity():FragmentActivity(), View.OnClickListener {
    companion object {
        private const val TAG = "FilePrepareActivity"


    }

    /**
     * Built on first access, which is initDialog. It passes this activity as the listener, so
     * every button in the view reaches onClick.
     */
    private val fileSharePrepareView by lazy {
        FileSharePrepareView(this, outerOnClickListener = this)
    }
    private lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Set in initDialog. It is dismissed before the picker opens and shown again only when the
     * picker returns RESULT_OK.
     */
    private lateinit var contentDialog: CommonDialog
    private val filePrepareViewModel by viewModels<FilePrepareViewModel>();
    /**
     * Filled from FileCopyResult states and read only by Send; until a result arrives, Send passes
     * an empty list and a count of 0.
     */
    private var listInfo: List<FileInfo> = emptyList()
    private var fileCount: Int = 0
    /**
     * Taken from the FileSelect state's totalSize, so it is the size before copying; it stays 0 if
     * no FileSelect state has arrived.
     */
    private var filesOriginSize : Long = 0



    private fun hideHomeView() {
        val hiddenAction = ScreenSettingAction("action_change_home_view_state")
        hiddenAction.obj = false
        EventBus.getInstance().post(hiddenAction)
    }
    private fun initDialog() {
        // The dialog cannot be cancelled and ignores the back key, and it has no built-in buttons.
        // It closes only through the prepare view's own Cancel, Send or file-select actions.
        val dialog = CommonDialog.Builder(applicationContext)
            .setWidth(resources.getDimensionPixelOffset(R.dimen.file_share_prepare_window_width))
            .setCancelable(false)
            .setCancelWithBackKey(false)
            .showButton(false)
            .showCloseButton(false)
            .setRootView(fileSharePrepareView)
            .create()
        dialog.show()
        this.contentDialog = dialog
    }
    private fun initFilePicker() {
        // Activity Result launchers must be registered before the activity reaches STARTED, which
        // is why onCreate calls this rather than pickFiles.
        filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            Logger.d(TAG, "activityResult: $activityResult")
            if (activityResult.resultCode == Activity.RESULT_OK) {
                showHomeDeviceManagerView()
                // Shown again because onClick dismissed the dialog just before launching the
                // picker.
                this.contentDialog.show()
                val intent = activityResult.data
                // If the result carries no intent, nothing is forwarded and the dialog stays up
                // without any file selection.
                intent?.let {
                    val files = mutableListOf<Uri>()
                    val clipData = it.clipData
                    // A multi-select pick returns its URIs in clipData, while a single pick may
                    // return only data. For example, three chosen files give itemCount 3 and a
                    // list of three URIs.
                    if (clipData != null) {
                        for (index in 0 until clipData.itemCount) {
                            val uri: Uri = clipData.getItemAt(index).uri
                            files.add(uri)
                        }
                    } else {
                        intent.data?.run { files.add(this) }
                    }
                    onFilePicked(files)
                }
            } else {
                // A cancelled or failed pick clears the device selection and restores the home
                // view before the whole task is closed.
                fileSharePrepareView.deSelectAllDevice()
                showHomeDeviceManagerView()
                finishAndRemoveTask()
            }
        }
    }

    private fun initViewStateReceiver(){

        // Collection runs in lifecycleScope, so it ends when this activity is destroyed rather
        // than lasting until the view model is cleared.
        lifecycleScope.launch {

            // Maps each state to one update of the prepare view. Three of them also store values
            // that Send needs later.
            filePrepareViewModel.prepareState.collect{
                when(it){
                    is FileSharePrepareViewState.Idle ->{
                        Logger.d(TAG,"FileSharePrepareViewState.Idle")
                    }
                    is FileSharePrepareViewState.FileSelect ->{
                        Logger.d(TAG,"FileSharePrepareViewState.FileSelect")
                        fileSharePrepareView.updateFileSelect(fileInfos = it.fileInfos, totalSize = it.totalSize)
                        filesOriginSize = it.totalSize
                    }

                    is FileSharePrepareViewState.FileOverSize ->{
                        Logger.d(TAG,"FileSharePrepareViewState.FileOverSize")
                        fileSharePrepareView.updateFileOverSize(fileCount =it.fileCount, allowSize = it.allowSize,
                            totalSize = it.actualSize)
                    }

                    is FileSharePrepareViewState.SpaceNotEnough ->{
                        Logger.d(TAG,"FileSharePrepareViewState.SpaceNotEnough")
                        fileSharePrepareView.updateSpaceNotEnough(fileCount =it.fileCount, fileSize = it.fileSize,
                            freeSpace = it.freeSpace)
                    }
                    is FileSharePrepareViewState.FileCopy ->{
                        fileSharePrepareView.updateFileCopyProgress(copiedSize = it.copiedSize)
                    }
                    is FileSharePrepareViewState.FileCopyCancel ->{
                        Logger.d(TAG,"FileSharePrepareViewState.FileCopyCancel")
                        fileSharePrepareView.cancelCopy()
                    }
                    is FileSharePrepareViewState.FileCopyResult ->{
                        Logger.d(TAG,"FileSharePrepareViewState.FileCopyResult")
                        fileSharePrepareView.copyFinished(it.success,it.copiedCount)
                        // These two values and filesOriginSize are the exact arguments that Send
                        // passes to sendFilesToDevices.
                        listInfo = it.fileInfos
                        fileCount = it.copiedCount
                    }
                    else -> {
                        Logger.d(TAG,"FileSharePrepareViewState else")
                    }
                }
            }

        }


    }

    private fun onFilePicked(files: List<Uri>) {

        this.filePrepareViewModel.onFilePicked(files)
    }
    private fun pickFiles()
    {
        // Asks for any MIME type that can be opened as a stream, and allows selecting several
        // items at once.
        var intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true)
        // Targets one specific package when it is installed; otherwise the system resolves which
        // app handles the request.
        if (PackageUtil.isPackageInstalled(
                this,
                "com.renvivex.easifinder"
            )
        ) {
            intent.setPackage("com.renvivex.easifinder")
        }

        filePickerLauncher?.launch(intent)
    }


    private fun showHomeDeviceManagerView() {
        val showHomeViewAction = ScreenSettingAction("action_change_home_view_state")
        showHomeViewAction.obj = true
        EventBus.getInstance().post(showHomeViewAction)
    }

    private fun showToast(positive:Boolean,msgRes:Int) {

        CustomToast.Builder(AppContext.getApp().getContext()).setIconRes(if(positive) R.drawable.icon_tips_success else R.drawable.icon_tips_error).setTextResource(msgRes).show()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.id_share_prepare_first_step_layout -> {
                Logger.d(TAG, "click fileSelectLayout")
                // Launches the picker first, then hides the dialog and home view. The picker's
                // result callback shows both again.
                pickFiles()

                this.contentDialog.dismiss()
                this.hideHomeView()

            }
            R.id.id_copy_file_action_cancel -> {

                Logger.d(TAG, "click fileCopyActionCancel")
                // Cancels only the copy; the dialog and activity stay, and the view model's
                // FileCopyCancel state resets the view.
                this.filePrepareViewModel.cancelCopy()

            }
            R.id.id_share_prepare_action_cancel -> {
                FridayUtil.trackEvent("server_send_file_cancelled")
                Logger.d(TAG, "click actionCancel")
                // Passes needNotifyUI = false because the dialog is dismissed and the activity
                // finished right after this call.
                this.filePrepareViewModel.cancelCopy(needNotifyUI = false)
                fileSharePrepareView.deSelectAllDevice()
                this.contentDialog.dismiss()
                finishAndRemoveTask()

            }
            R.id.id_share_prepare_action_send -> {
                Logger.d(TAG, "click actionSend value: ${AppGlobalViewModel.networkEnabled.value}")
                // A null value counts as disabled, since only an exact true passes. The method
                // then returns with the dialog still open so the user can retry.
                if (AppGlobalViewModel.networkEnabled.value != true) {
                    Logger.d(TAG, "network is not enabled")
                    showToast(positive = false, msgRes = R.string.string_tips_failed_send_for_network_disabled)
                    return
                }
                AppContext.getApp().getFileShareLogic().sendFilesToDevices(fileSharePrepareView.getSelectDevices(),listInfo , fileCount,filesOriginSize)
                this.contentDialog.dismiss()
                finishAndRemoveTask()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the bar at once too, if a helper is returned.
        SystemUtil.hideNavigationBarDelayed(this)?.hide()
        // The dialog must exist before the picker callback calls show on it. The collector starts
        // last, after both are ready.
        initDialog()
        initFilePicker()
        initViewStateReceiver()

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG,"onResume")
    }

    /**
     * The lifecycle overrides only log and hold no state. The view model and the lifecycleScope
     * collector carry the flow while the picker covers this activity.
     */
    override fun onPause() {
        super.onPause()
        Logger.d(TAG,"onPause")
    }

    override fun onStop() {
        super.onStop()
        Logger.d(TAG,"onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG,"onDestroy")
    }



}
