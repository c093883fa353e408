/*
 * Opens BatchImportActivity from a headless fragment and turns its result into an RxJava stream.
 * from() reuses or adds one fragment per activity under TAG. selectImages() then makes fresh
 * subjects and launches the activity, either at once or after onAttach. onActivityResult emits the
 * chosen path list once and completes, or ends the stream on cancel. Each selectImages call
 * replaces the subjects, so streams from earlier calls get no further events.
 */
package com.quaronia.finevideo.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.quaronia.finevideo.ui.activity.BatchImportActivity

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxImagePicker : Fragment() {
    private var resultSubject: PublishSubject<List<String>>? = null
    private var canceledSubject: PublishSubject<Int>? = null
    private var attachSubject: PublishSubject<Boolean>? = null
    private var maxCount = 0

    fun selectImages(maxCount: Int): Observable<List<String>> {
        this.maxCount = maxCount
        resultSubject = PublishSubject.create()
        canceledSubject = PublishSubject.create()
        attachSubject = PublishSubject.create()
        launchWhenAttached()
        // A non-OK result with any request code fires canceledSubject, which ends this stream
        // without a value.
        return resultSubject!!.takeUntil(canceledSubject)
    }

    private fun launchWhenAttached() {
        // A fragment that was just added through commit() may not be attached yet, so the launch
        // waits for onAttach to signal attachSubject.
        if (!isAdded) {
            // start the picker once the fragment has been attached
            attachSubject?.subscribe {
                launchBatchImport()
            }
            return
        }
        launchBatchImport()
    }

    private fun launchBatchImport() {
        val intent = Intent(requireContext(), BatchImportActivity::class.java)
        intent.putExtra("key_image_select_max", maxCount)
        // onActivityResult only accepts a successful result when it carries this request code.
        startActivityForResult(intent, 10010)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The cancel check comes before the request-code check, so a non-OK result from any
        // request ends the current stream.
        if (resultCode != Activity.RESULT_OK) {
            canceledSubject?.onNext(requestCode)
            return
        }
        if (requestCode != 10010) return
        // If the extra is missing, the stream gets an empty list. If data is null, the !! throws.
        resultSubject?.onNext(data!!.getStringArrayListExtra("key_image_select") ?: arrayListOf())
        resultSubject?.onComplete()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // attachSubject is null if the fragment attaches before selectImages runs, and then
        // nothing is signalled.
        attachSubject?.onNext(true)
        attachSubject?.onComplete()
    }

    companion object {
        private val TAG = RxImagePicker::class.java.simpleName

        fun from(activity: AppCompatActivity): RxImagePicker {
            val fragmentManager = activity.supportFragmentManager
            return getOrAddPicker(fragmentManager)
        }

        private fun getOrAddPicker(fragmentManager: FragmentManager): RxImagePicker {
            // The lookup by TAG keeps one picker per FragmentManager across repeated from() calls.
            var picker = fragmentManager.findFragmentByTag(TAG) as RxImagePicker?
            if (picker == null) {
                picker = RxImagePicker()
                fragmentManager.beginTransaction()
                        .add(picker, TAG)
                        .commit()
            }
            return picker
        }
    }
}
