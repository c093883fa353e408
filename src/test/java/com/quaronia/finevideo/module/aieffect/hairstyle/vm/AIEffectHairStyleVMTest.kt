/*
 * Drives the hairstyle view model and its child view model the way the editor and its first tab's
 * fragment would. The parent gets a picked PNG through an intent extra and loads the tab list. The
 * child is given the parent's classifyId, imageUrl and faceShape, is bound to the parent, and
 * loads its styles. Applying a style makes the parent hold the fused result under a key and
 * publish it through promptData, which the test decodes and checks.
 */
package com.quaronia.finevideo.module.aieffect.hairstyle.vm

import android.content.Intent
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.StringCipher

/**
 * The hairstyle editor's tabs and styles come from the backend; a chosen style fuses the
 * picked photo into it (image-API stand-in) and shows the result. (The editor screen itself stops
 * on Color.parseColor of a hidden blank colour, and its starter puts all extras under one hidden key.)
 */
@RunWith(RobolectricTestRunner::class)
class AIEffectHairStyleVMTest {

    @Test
    fun chosenHairstyleShowsTheFusedPhoto() {
        StartSupport.startBackend()
        val picture = StartSupport.twoColourPicture()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "me.png").also { ImageIO.write(picture, "png", it) }
        val vm = AIEffectHairStyleVM()
        // The extra carries the photo as a LocalFile built from its path, length and last-modified
        // time.
        vm.initFromIntent(Intent().putExtra(StringCipher.decode("", ""), LocalFile(photo.path, photo.length(), photo.lastModified())))
        assertTrue(StartSupport.waitFor { vm.classifyListData.value != null })
        val tabs = vm.classifyListData.value!!
        assertEquals(listOf("发型"), tabs.map { it.name })

        // the first tab's page, as AIEffectHairStyleChildFragment sets it up
        val child = AIEffectHairStyleChildVM()
        // The parent's classifyId, imageUrl and faceShape are read only after the tab list has
        // arrived, which is why this step follows the wait.
        child.setParams(tabs[0].id!!, vm.classifyId, vm.imageUrl, vm.faceShape, true)
        child.bindViewModel(vm)
        child.fetchStyleList()
        assertTrue(StartSupport.waitFor { child.styleList.value != null })
        val style = child.styleList.value!!.last()
        assertEquals("短发", style.name)

        child.applyItem(style)
        // Both conditions are needed: an empty string would also equal an empty promptData, so the
        // stored result must be non-empty and also be the value that promptData shows.
        assertTrue(StartSupport.waitFor { vm.getBase64("hair_short_face").isNotEmpty() && vm.promptData.value == vm.getBase64("hair_short_face") })
        // the stand-in answers with the photo mirrored: its top-left pixel is blue
        val shown = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(vm.promptData.value)))
        val rgb = shown.getRGB(0, 0) and 0xFFFFFF
        assertTrue(Integer.toHexString(rgb), (rgb and 0xFF) > 0xC0 && (rgb shr 16) < 0x40)
    }
}
