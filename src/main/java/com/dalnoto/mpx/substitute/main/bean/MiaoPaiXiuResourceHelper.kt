/*
 * Keeps fixed lists of wallpaper image URLs grouped by category, and saves a chosen image into the
 * device's public Pictures folder. getWallpapers returns every category with its URL list in one
 * call, and getImageUrls returns the URLs of a single category. Both build new lists from literals
 * on each call and share no data. saveToDisk starts a coroutine that downloads an image into the
 * lazily resolved Pictures directory, passes the written file's path to notifyMediaScanner so the
 * system is asked to index it, and then shows a success toast. The only state the object holds is
 * that cached directory.
 */
package com.dalnoto.mpx.substitute.main.bean

import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.Utils
import com.drake.net.Get
import com.drake.net.utils.scope
import java.io.File

/**
 * A Kotlin object, so one instance serves the whole process. notifyMediaScanner and saveToDisk
 * reach the Application through Utils.getApp(), so they depend on that helper being able to return
 * it when they run.
 */
object MiaoPaiXiuResourceHelper {
    /**
     * Resolved on first access, which happens inside saveToDisk's download block, and reused for
     * every later save. The default lazy mode synchronizes that first computation, so concurrent
     * saves all get the same File. It points to the shared public Pictures folder rather than an
     * app-private one, which is why each saved file is then announced to the media scanner.
     */
    private val externalPictureDir by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    }

    /**
     * Builds a fresh list on every call, so a caller can sort, filter or remove entries without
     * affecting other callers or later calls. Each entry pairs a type's typeName with its URLs,
     * and each list holds 8 or 9 URLs. Some URLs appear in more than one category: the first NEW
     * URL is also in STARRY_SKY. A URL alone therefore does not identify its category, and
     * removing duplicates across categories would shorten lists.
     */
    fun getWallpapers(): ArrayList<MiaoPaiXiuWallpaperInfo> {
        // Callers get the categories in the order written here. That order differs from the branch
        // order in getImageUrls, which does not matter there because when matches by value.
        return arrayListOf(
            MiaoPaiXiuWallpaperInfo(
                typeName = MiaoPaiXiuWallpaperType.NEW.typeName,
                urlList = arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/54fb6d3566704d45b6c45d4214b58c30.jpg",
                    "https://cdn.wallpapers.example/images/20240122/42f8a34128374af88079e3f09a888587.jpg",
                    "https://cdn.wallpapers.example/images/20240122/0daabae7e2834979947ef120242d0965.jpg",
                    "https://cdn.wallpapers.example/images/20240122/4e8da9a1f4fb4895804a96c849ca4b9f.jpg",
                    "https://cdn.wallpapers.example/images/20240122/e7e49fb428c84c11a99ebf085f86a600.jpg",
                    "https://cdn.wallpapers.example/images/20240122/aff23e11d26e4088a915595d206350ae.jpg",
                    "https://cdn.wallpapers.example/images/20240122/cdd869e3e12b4bbb802244aa570a45c4.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ca0dd77c30e149278b959bfc85b2127d.jpg"
                )
            ),
            MiaoPaiXiuWallpaperInfo(
                typeName = MiaoPaiXiuWallpaperType.ILLUSTRATION.typeName,
                urlList = arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/0b801e590e9545b89ff83a006f040f6c.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ce35a5a5bf614a4d8b16faccc5f124d9.jpg",
                    "https://cdn.wallpapers.example/images/20240122/c70f25ba4d9f41f7a76a92f0164e47bd.jpg",
                    "https://cdn.wallpapers.example/images/20240122/9f9e910b82c343509043f965fb478bf2.jpg",
                    "https://cdn.wallpapers.example/images/20240122/219e3efc015d4e2697381fd53592f3c6.jpg",
                    "https://cdn.wallpapers.example/images/20240122/663d089323e84996873d4cfa6440d233.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ec3005b56a0f431fb589fdd1370fafc9.jpg",
                    "https://cdn.wallpapers.example/images/20240122/4e8da9a1f4fb4895804a96c849ca4b9f.jpg",
                    "https://cdn.wallpapers.example/images/20240122/24bfa4a98059474ebb2892aa10df2380.jpg"
                )
            ),
            MiaoPaiXiuWallpaperInfo(
                typeName = MiaoPaiXiuWallpaperType.ANIMAL.typeName,
                urlList = arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/e2e87cf2e9774ded80cbdeb76f828ce9.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ee1668afb327419581338c8a37f40f00.jpg",
                    "https://cdn.wallpapers.example/images/20240122/e7e49fb428c84c11a99ebf085f86a600.jpg",
                    "https://cdn.wallpapers.example/images/20240122/27b98db18c534b019ff66065c72b8ccd.jpg",
                    "https://cdn.wallpapers.example/images/20240122/d350d98d55ea48f6a10f6c4e60d4c154.jpg",
                    "https://cdn.wallpapers.example/images/20240122/fd41a4c460a44648b36e90766a7ab418.jpg",
                    "https://cdn.wallpapers.example/images/20240122/096784e8b1b34f26902c35f0e81d3211.jpg",
                    "https://cdn.wallpapers.example/images/20240122/c0b67212c3ff4801965c85f06f3c34fa.jpg",
                    "https://cdn.wallpapers.example/images/20240122/dd12987752a5401e9c2fda4a44c71b1e.jpg"
                )
            ),
            MiaoPaiXiuWallpaperInfo(
                typeName = MiaoPaiXiuWallpaperType.LANDSCAPE.typeName,
                urlList = arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/db8b4cc9422941e4a12c32ca8958acb6.jpg",
                    "https://cdn.wallpapers.example/images/20240122/1b3f18890b1140b8a95fe32de9478c03.jpg",
                    "https://cdn.wallpapers.example/images/20240122/bc78b63198ab4ea191f53772e4efecdb.jpg",
                    "https://cdn.wallpapers.example/images/20240122/0daabae7e2834979947ef120242d0965.jpg",
                    "https://cdn.wallpapers.example/images/20240122/336b922d397f4ae8a354106796719010.jpg",
                    "https://cdn.wallpapers.example/images/20240122/32989d1906114a6eb39d40a38d807097.jpg",
                    "https://cdn.wallpapers.example/images/20240122/3c6e01bfe7174d1a9439d80bc299b018.jpg",
                    "https://cdn.wallpapers.example/images/20240122/f6e6f70922c74ca18999e7b32a7aaaaa.jpg"
                )
            ),
            MiaoPaiXiuWallpaperInfo(
                typeName = MiaoPaiXiuWallpaperType.MINIMALIST.typeName,
                urlList = arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/6aa0d0fe82ef45dcb3ff4a47a3177b6b.jpg",
                    "https://cdn.wallpapers.example/images/20240122/3f942a87b6d04b38a153fefb5b20c1e5.jpg",
                    "https://cdn.wallpapers.example/images/20240122/40345cf31a4347c89592fc68430c5088.jpg",
                    "https://cdn.wallpapers.example/images/20240122/09f82bf83a8745cf85ed9b6bbabd8aaf.jpg",
                    "https://cdn.wallpapers.example/images/20240122/5adf725afc9b483599d6d9a790e6090b.jpg",
                    "https://cdn.wallpapers.example/images/20240122/99447e07e93545a6ac6bc5490d8478e6.jpg",
                    "https://cdn.wallpapers.example/images/20240122/542ad11f3a924eb090f53c0fd242b9a3.jpg",
                    "https://cdn.wallpapers.example/images/20240122/a5b2b07404514a508df4d86c0e03c804.jpg"
                )
            ),
            MiaoPaiXiuWallpaperInfo(
                typeName = MiaoPaiXiuWallpaperType.CITY.typeName,
                urlList = arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/2a91b8875f2a4863bd823cc7028533c4.jpg",
                    "https://cdn.wallpapers.example/images/20240122/4971f07dfa3a4a849b1d89b52a22046e.jpg",
                    "https://cdn.wallpapers.example/images/20240122/42f8a34128374af88079e3f09a888587.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ae071dac0241408aa42232d2656eb869.jpg",
                    "https://cdn.wallpapers.example/images/20240122/8f9618a5190a49a88fe53788340a1ab5.jpg",
                    "https://cdn.wallpapers.example/images/20240122/64c2046fc9334fa68446cf517d49c20c.jpg",
                    "https://cdn.wallpapers.example/images/20240122/1c6ec3e1a5d749308debed8b3419f5d3.jpg",
                    "https://cdn.wallpapers.example/images/20240122/d635e2d629374a91a09462c994cbd284.jpg"
                )
            ),
            MiaoPaiXiuWallpaperInfo(
                typeName = MiaoPaiXiuWallpaperType.STARRY_SKY.typeName,
                urlList = arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/87c130c5c7994e2b967675bee664a7b1.jpg",
                    "https://cdn.wallpapers.example/images/20240122/0316caac22b747a1b0b58e6b9a46e4de.jpg",
                    "https://cdn.wallpapers.example/images/20240122/9765a941910248fd9001c036da00bd06.jpg",
                    "https://cdn.wallpapers.example/images/20240122/54fb6d3566704d45b6c45d4214b58c30.jpg",
                    "https://cdn.wallpapers.example/images/20240122/c9afb98752284fb9b720f616ceed9728.jpg",
                    "https://cdn.wallpapers.example/images/20240122/dff1c0d96e8c48459af5d480ce4c3b36.jpg",
                    "https://cdn.wallpapers.example/images/20240122/762cfccce28f4fbb8d02a4ef9c2396f8.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ca0dd77c30e149278b959bfc85b2127d.jpg",
                    "https://cdn.wallpapers.example/images/20240122/f742354dcef64fabb549add889321faf.jpg"
                )
            ),
            MiaoPaiXiuWallpaperInfo(
                typeName = MiaoPaiXiuWallpaperType.FOUR_SEASONS.typeName,
                urlList = arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/b0b2704d5e43415eb4fa7d10eb877f53.jpg",
                    "https://cdn.wallpapers.example/images/20240122/cdd869e3e12b4bbb802244aa570a45c4.jpg",
                    "https://cdn.wallpapers.example/images/20240122/d3b3134c419d4b338e9be0517a67bb43.jpg",
                    "https://cdn.wallpapers.example/images/20240122/f980444b24504a4295990a6515dd5c40.jpg",
                    "https://cdn.wallpapers.example/images/20240122/1af454ef7a90495b9971aa991335809c.jpg",
                    "https://cdn.wallpapers.example/images/20240122/4705214c461040c7936a42676018eaa5.jpg",
                    "https://cdn.wallpapers.example/images/20240122/259801a896974b84a7914032b9ee4fcd.jpg",
                    "https://cdn.wallpapers.example/images/20240122/21e5ab5e150545b3a3766f3a172efb48.jpg"
                )
            ),
            MiaoPaiXiuWallpaperInfo(
                typeName = MiaoPaiXiuWallpaperType.SCIENCE_FICTION.typeName,
                urlList = arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/5663c0a4b1a04a569084dc4d5dedab7c.jpg",
                    "https://cdn.wallpapers.example/images/20240122/271ba4b1e92645d6ab138a2855ea4db3.jpg",
                    "https://cdn.wallpapers.example/images/20240122/aff23e11d26e4088a915595d206350ae.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ac7664670b214f3d96a2f125791d3039.jpg",
                    "https://cdn.wallpapers.example/images/20240122/f9bf3f67cbac4b51849a75be4aa4ccbc.jpg",
                    "https://cdn.wallpapers.example/images/20240122/eae3d195c845420e9a77dd4b213a55cb.jpg",
                    "https://cdn.wallpapers.example/images/20240122/2f760f6b939a4b70bc9a197dac26aaa8.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ad9e20484f3745cf93470dc7167121a2.jpg"
                )
            )
        )
    }

    /**
     * Asks the system media scanner to index one file so that it appears in media queries. The
     * request is a fire-and-forget broadcast: the call returns at once and reports nothing about
     * whether the scan happened.
     */
    fun notifyMediaScanner(filePath: String) {
        val uri: Uri = Uri.parse("file://" + filePath)
        // The file URI is the intent's data, and the scan action tells receivers what to do with
        // it. No component is set, so it goes to every receiver registered for this action.
        val intent = Intent(
            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
            uri
        )
        // Sending through the Application context means callers such as saveToDisk's coroutine
        // need not pass a Context in, and no Activity has to be alive.
        Utils.getApp().sendBroadcast(intent)
    }

    /**
     * Returns a new list with one category's URLs. Each branch returns its own literal list
     * directly. The when has no else, so it must cover every MiaoPaiXiuWallpaperType value, and
     * adding a type without a branch here stops compilation. These literals are kept apart from
     * those in getWallpapers, so editing a URL in one place leaves the other unchanged.
     */
    fun getImageUrls(type: MiaoPaiXiuWallpaperType): ArrayList<String> {
        // Branches are matched by value, so their order here has no effect on the result.
        return when (type) {
            // Eight URLs. Several recur elsewhere: the second is also CITY's third, and the fourth
            // is also ILLUSTRATION's eighth.
            MiaoPaiXiuWallpaperType.NEW -> {
                return arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/54fb6d3566704d45b6c45d4214b58c30.jpg",
                    "https://cdn.wallpapers.example/images/20240122/42f8a34128374af88079e3f09a888587.jpg",
                    "https://cdn.wallpapers.example/images/20240122/0daabae7e2834979947ef120242d0965.jpg",
                    "https://cdn.wallpapers.example/images/20240122/4e8da9a1f4fb4895804a96c849ca4b9f.jpg",
                    "https://cdn.wallpapers.example/images/20240122/e7e49fb428c84c11a99ebf085f86a600.jpg",
                    "https://cdn.wallpapers.example/images/20240122/aff23e11d26e4088a915595d206350ae.jpg",
                    "https://cdn.wallpapers.example/images/20240122/cdd869e3e12b4bbb802244aa570a45c4.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ca0dd77c30e149278b959bfc85b2127d.jpg"
                )
            }

            // Nine URLs. The eighth is the same image as NEW's fourth.
            MiaoPaiXiuWallpaperType.ILLUSTRATION -> {
                return arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/0b801e590e9545b89ff83a006f040f6c.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ce35a5a5bf614a4d8b16faccc5f124d9.jpg",
                    "https://cdn.wallpapers.example/images/20240122/c70f25ba4d9f41f7a76a92f0164e47bd.jpg",
                    "https://cdn.wallpapers.example/images/20240122/9f9e910b82c343509043f965fb478bf2.jpg",
                    "https://cdn.wallpapers.example/images/20240122/219e3efc015d4e2697381fd53592f3c6.jpg",
                    "https://cdn.wallpapers.example/images/20240122/663d089323e84996873d4cfa6440d233.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ec3005b56a0f431fb589fdd1370fafc9.jpg",
                    "https://cdn.wallpapers.example/images/20240122/4e8da9a1f4fb4895804a96c849ca4b9f.jpg",
                    "https://cdn.wallpapers.example/images/20240122/24bfa4a98059474ebb2892aa10df2380.jpg"
                )
            }

            // Eight URLs. The third is shared with NEW, so both categories show that image.
            MiaoPaiXiuWallpaperType.CITY -> {
                return arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/2a91b8875f2a4863bd823cc7028533c4.jpg",
                    "https://cdn.wallpapers.example/images/20240122/4971f07dfa3a4a849b1d89b52a22046e.jpg",
                    "https://cdn.wallpapers.example/images/20240122/42f8a34128374af88079e3f09a888587.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ae071dac0241408aa42232d2656eb869.jpg",
                    "https://cdn.wallpapers.example/images/20240122/8f9618a5190a49a88fe53788340a1ab5.jpg",
                    "https://cdn.wallpapers.example/images/20240122/64c2046fc9334fa68446cf517d49c20c.jpg",
                    "https://cdn.wallpapers.example/images/20240122/1c6ec3e1a5d749308debed8b3419f5d3.jpg",
                    "https://cdn.wallpapers.example/images/20240122/d635e2d629374a91a09462c994cbd284.jpg"
                )
            }

            // Nine URLs. The third is also NEW's fifth.
            MiaoPaiXiuWallpaperType.ANIMAL -> {
                return arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/e2e87cf2e9774ded80cbdeb76f828ce9.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ee1668afb327419581338c8a37f40f00.jpg",
                    "https://cdn.wallpapers.example/images/20240122/e7e49fb428c84c11a99ebf085f86a600.jpg",
                    "https://cdn.wallpapers.example/images/20240122/27b98db18c534b019ff66065c72b8ccd.jpg",
                    "https://cdn.wallpapers.example/images/20240122/d350d98d55ea48f6a10f6c4e60d4c154.jpg",
                    "https://cdn.wallpapers.example/images/20240122/fd41a4c460a44648b36e90766a7ab418.jpg",
                    "https://cdn.wallpapers.example/images/20240122/096784e8b1b34f26902c35f0e81d3211.jpg",
                    "https://cdn.wallpapers.example/images/20240122/c0b67212c3ff4801965c85f06f3c34fa.jpg",
                    "https://cdn.wallpapers.example/images/20240122/dd12987752a5401e9c2fda4a44c71b1e.jpg"
                )
            }

            // Eight URLs. The fourth is also NEW's third.
            MiaoPaiXiuWallpaperType.LANDSCAPE -> {
                return arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/db8b4cc9422941e4a12c32ca8958acb6.jpg",
                    "https://cdn.wallpapers.example/images/20240122/1b3f18890b1140b8a95fe32de9478c03.jpg",
                    "https://cdn.wallpapers.example/images/20240122/bc78b63198ab4ea191f53772e4efecdb.jpg",
                    "https://cdn.wallpapers.example/images/20240122/0daabae7e2834979947ef120242d0965.jpg",
                    "https://cdn.wallpapers.example/images/20240122/336b922d397f4ae8a354106796719010.jpg",
                    "https://cdn.wallpapers.example/images/20240122/32989d1906114a6eb39d40a38d807097.jpg",
                    "https://cdn.wallpapers.example/images/20240122/3c6e01bfe7174d1a9439d80bc299b018.jpg",
                    "https://cdn.wallpapers.example/images/20240122/f6e6f70922c74ca18999e7b32a7aaaaa.jpg"
                )
            }

            // Eight URLs, none of which appears in another branch of this method.
            MiaoPaiXiuWallpaperType.MINIMALIST -> {
                return arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/6aa0d0fe82ef45dcb3ff4a47a3177b6b.jpg",
                    "https://cdn.wallpapers.example/images/20240122/3f942a87b6d04b38a153fefb5b20c1e5.jpg",
                    "https://cdn.wallpapers.example/images/20240122/40345cf31a4347c89592fc68430c5088.jpg",
                    "https://cdn.wallpapers.example/images/20240122/09f82bf83a8745cf85ed9b6bbabd8aaf.jpg",
                    "https://cdn.wallpapers.example/images/20240122/5adf725afc9b483599d6d9a790e6090b.jpg",
                    "https://cdn.wallpapers.example/images/20240122/99447e07e93545a6ac6bc5490d8478e6.jpg",
                    "https://cdn.wallpapers.example/images/20240122/542ad11f3a924eb090f53c0fd242b9a3.jpg",
                    "https://cdn.wallpapers.example/images/20240122/a5b2b07404514a508df4d86c0e03c804.jpg"
                )
            }

            // Eight URLs. The third is also NEW's sixth.
            MiaoPaiXiuWallpaperType.SCIENCE_FICTION -> {
                return arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/5663c0a4b1a04a569084dc4d5dedab7c.jpg",
                    "https://cdn.wallpapers.example/images/20240122/271ba4b1e92645d6ab138a2855ea4db3.jpg",
                    "https://cdn.wallpapers.example/images/20240122/aff23e11d26e4088a915595d206350ae.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ac7664670b214f3d96a2f125791d3039.jpg",
                    "https://cdn.wallpapers.example/images/20240122/f9bf3f67cbac4b51849a75be4aa4ccbc.jpg",
                    "https://cdn.wallpapers.example/images/20240122/eae3d195c845420e9a77dd4b213a55cb.jpg",
                    "https://cdn.wallpapers.example/images/20240122/2f760f6b939a4b70bc9a197dac26aaa8.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ad9e20484f3745cf93470dc7167121a2.jpg"
                )
            }

            // Seven URLs. The fourth and sixth are also NEW's first and eighth.
            MiaoPaiXiuWallpaperType.STARRY_SKY -> {
                return arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/87c130c5c7994e2b967675bee664a7b1.jpg",
                    "https://cdn.wallpapers.example/images/20240122/0316caac22b747a1b0b58e6b9a46e4de.jpg",
                    "https://cdn.wallpapers.example/images/20240122/9765a941910248fd9001c036da00bd06.jpg",
                    "https://cdn.wallpapers.example/images/20240122/54fb6d3566704d45b6c45d4214b58c30.jpg",
                    "https://cdn.wallpapers.example/images/20240122/c9afb98752284fb9b720f616ceed9728.jpg",
                    "https://cdn.wallpapers.example/images/20240122/ca0dd77c30e149278b959bfc85b2127d.jpg",
                    "https://cdn.wallpapers.example/images/20240122/f742354dcef64fabb549add889321faf.jpg"
                )
            }

            // Eight URLs. The second is also NEW's seventh.
            MiaoPaiXiuWallpaperType.FOUR_SEASONS -> {
                return arrayListOf(
                    "https://cdn.wallpapers.example/images/20240122/b0b2704d5e43415eb4fa7d10eb877f53.jpg",
                    "https://cdn.wallpapers.example/images/20240122/cdd869e3e12b4bbb802244aa570a45c4.jpg",
                    "https://cdn.wallpapers.example/images/20240122/d3b3134c419d4b338e9be0517a67bb43.jpg",
                    "https://cdn.wallpapers.example/images/20240122/f980444b24504a4295990a6515dd5c40.jpg",
                    "https://cdn.wallpapers.example/images/20240122/1af454ef7a90495b9971aa991335809c.jpg",
                    "https://cdn.wallpapers.example/images/20240122/4705214c461040c7936a42676018eaa5.jpg",
                    "https://cdn.wallpapers.example/images/20240122/259801a896974b84a7914032b9ee4fcd.jpg",
                    "https://cdn.wallpapers.example/images/20240122/21e5ab5e150545b3a3766f3a172efb48.jpg"
                )
            }

        }
    }

    /**
     * Starts the save in a Net coroutine scope and returns right away, before anything is
     * downloaded. Inside the block the steps run strictly in order: download, then the scan
     * request, then the toast. Because await suspends until the download finishes,
     * notifyMediaScanner only receives a file that the request has returned. If the request
     * throws, the lines after await never run, so neither the scan nor the success toast happens.
     * The expression body returns whatever scope returns, not Unit.
     */
    fun saveToDisk(imgUrl: String,namePrefix:String) = scope {
        // With namePrefix "cat" and a clock reading of 1000 ms, the name is cat-1000.jpg. Two
        // saves with the same prefix in the same millisecond get the same name. The .jpg extension
        // is added whatever format the URL serves.
        val fileName = "${namePrefix}-${System.currentTimeMillis()}.jpg"
        // Get<File> makes Net write the response body to a file and return that File once await
        // completes. The block below only sets where the file goes and what it is called.
        val file = Get<File>(imgUrl) {
            // The first read of externalPictureDir happens here, and this is what resolves the
            // public Pictures folder.
            setDownloadDir(externalPictureDir)
            // Uses the timestamped name built above as the saved file's name.
            setDownloadFileName(fileName)
        }.await()
        notifyMediaScanner(file.absolutePath)
        "保存壁纸成功".showToast(Utils.getApp())
    }
}
