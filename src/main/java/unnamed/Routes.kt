/*
 * Holds route path strings grouped by area in nested objects. Each path begins with its group's
 * prefix. Every value is a compile-time constant, so the paths can be used where constants are
 * required, such as annotation arguments.
 */
package unnamed

object Routes {

	/**
	 * The literal paths repeat the prefix text by hand. Changing a prefix constant does not update
	 * them, so prefix and paths must be edited together.
	 */
	object AppPaths {
		const val prefix = "/app/"
		const val bdApiService = "/app/AppBDApiService"
		const val splashAdActivity = "/app/AppSplashAdActivity"
	}

	object DebugPaths {
		const val prefix = "/debug/"
		const val service = "/debug/DebugService"
	}

	object CameraPaths {

		const val prefix = "/camera/"
		const val shootPage = "/camera/ShootPage"
		const val subShootPage = "/camera/SubShootPage"
	}

	/**
	 * In this group the prefix is named substitutePrefix instead of prefix.
	 */
	object SubstitutePaths {
		const val substitutePrefix = "/substitute/"
		const val mofaMainPage = "/substitute/SubstituteMofaMainPage"
		const val duoDuoXiuMainPage = "/substitute/SubstituteDuoDuoXiuMainPage"

		const val douDouXiuMainPage = "/substitute/SubstituteDouDouXiuMainPage"

		const val douDouTeXiaoMainPage = "/substitute/SubstituteDouDouTeXiaoMainPage"
		const val douDouCameraMainPage = "/substitute/SubstituteDouDouCameraMainPage"


		const val leYanMainPage = "/substitute/SubstituteLeYanMainPage"
		const val magicMainPage = "/substitute/SubstituteMagicMainPage"
		const val newHuaYangMainPage = "/substitute/SubstituteNewHuaYangMainPage"
		const val keKeEffectMainPage = "/substitute/SubstituteKeKeEffectMainPage"

		const val caiYunMainPage = "/substitute/SubstituteCaiYunMainPage"

		const val quPaiXiuMainPage = "/substitute/SubstituteQuPaiXiuMainPage"
		const val miaoPaiXiuMainPage = "/substitute/SubstituteMiaoPaiXiuMainPage"
		const val shiGuangMainPage = "/substitute/SubstituteShiGuangMainPage"
		const val hyCameraMainPage = "/substitute/SubstituteHYCameraMainPage"
		/**
		 * From here on, paths are built by concatenating substitutePrefix. The result is still a
		 * compile-time constant and matches the form of the literals above.
		 */
		const val huoLiMainPage = substitutePrefix + "SubstituteHuoLiMainPage"
		const val miaoMainPage = substitutePrefix + "SubstituteMiaoMainPage"
		const val duoDuoMainPage = substitutePrefix + "SubstituteDuoDuoMainPage"
		const val quMengXiuMainPage = substitutePrefix + "SubstituteQuMengXiuMainPage"
		const val aiXuanXiuXiuMainPage = substitutePrefix + "SubstituteAiXuanXiuXiuMainPage"
		const val weitaMainPage = substitutePrefix + "SubstituteWeitaMainPage"
		const val yueDongShowMainPage = substitutePrefix + "SubstituteYueDongShowMainPage"
		const val aiXuanMainPage = substitutePrefix + "SubstituteAiXuanMainPage"
		const val yueTuXiuMainPage = substitutePrefix + "SubstituteYueTuXiuMainPage"
		const val nice1410154MainPage = substitutePrefix + "SubstituteNice1410154MainPage"
		const val nice1410153MainPage = substitutePrefix + "SubstituteNice1410153MainPage"
		const val lingdongshowMainPage = substitutePrefix + "SubstituteLingdongshowMainPage"
		const val yuanQiXiuXiuMainPage = substitutePrefix + "SubstituteYuanQiXiuXiuMainPage"
		const val yuanQiXieZhenMainPage = substitutePrefix + "SubstituteYuanQiXieZhenMainPage"
		const val kaKaTeXiaoMainPage = substitutePrefix + "SubstituteKaKaTeXiaoMainPage"
		const val manshowMainPage = substitutePrefix + "SubstituteManshowMainPage"
		const val doudoustarMainPage = substitutePrefix + "SubstituteDoudoustarMainPage"
		const val lingDongMainPage = substitutePrefix + "SubstituteLingDongMainPage"
		const val miaoYanXiuMainPage = substitutePrefix + "SubstituteMiaoYanXiuMainPage"

		/**
		 * originPrefix differs from substitutePrefix, so these two paths fall under a separate
		 * prefix even though they are declared in this object.
		 */
		const val originPrefix = "/origin_substitute/"
		const val originShowMainPage = originPrefix + "SubstituteShowMainPage"
		const val originGeneralMainPage = originPrefix + "GeneralSubstituteMainPage"



	}


}
