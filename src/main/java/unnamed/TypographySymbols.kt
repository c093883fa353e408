package unnamed

import kotlin.DeprecatedSinceKotlin

object TypographySymbols {
    const val bullet: Char = '\u2022'
    const val enDash: Char = '\u2013'
    const val emDash: Char = '\u2014'

    @SinceKotlin("1.6")
    const val leftGuillemet: Char = '\u00ab'

    @SinceKotlin("1.6")
    const val rightGuillemet: Char = '\u00bb'
    const val leftSingleQuote: Char = '\u2018'
    const val rightSingleQuote: Char = '\u2019'
    const val lowSingleQuote: Char = '\u201a'
    const val leftDoubleQuote: Char = '\u201c'
    const val rightDoubleQuote: Char = '\u201d'
    const val lowDoubleQuote: Char = '\u201e'
    const val dagger: Char = '\u2020'
    const val doubleDagger: Char = '\u2021'
    const val ellipsis: Char = '\u2026'
    const val prime: Char = '\u2032'
    const val doublePrime: Char = '\u2033'

    @Deprecated(message = "This constant has a typo in the name. Use leftGuillemet instead.",
            replaceWith = ReplaceWith("Typography.leftGuillemet"))
    @DeprecatedSinceKotlin(warningSince = "1.6")
    const val leftAngleQuoteTypo: Char = leftGuillemet

    @Deprecated(message = "This constant has a typo in the name. Use rightGuillemet instead.",
            replaceWith = ReplaceWith("Typography.rightGuillemet"))
    @DeprecatedSinceKotlin(warningSince = "1.6")
    const val rightAngleQuoteTypo: Char = rightGuillemet
    const val middleDot: Char = '\u00b7'
    const val times: Char = '\u00d7'
    const val euro: Char = '\u20ac'
    const val dollar: Char = '$'
    const val cent: Char = '\u00a2'
    const val pound: Char = '\u00a3'
    const val section: Char = '\u00a7'
    const val copyright: Char = '\u00a9'
    const val trademark: Char = '\u2122'
    const val registered: Char = '\u00ae'
    const val degree: Char = '\u00b0'
    const val plusMinus: Char = '\u00b1'
    const val notEqual: Char = '\u2260'
    const val lessOrEqual: Char = '\u2264'
    const val greaterOrEqual: Char = '\u2265'
    const val paragraph: Char = '\u00b6'
    const val half: Char = '\u00bd'
    const val ampersand: Char = '&'
    const val approximate: Char = '\u2248'
    const val doubleQuote: Char = '"'
    const val greaterThan: Char = '>'
    const val lessThan: Char = '<'
    const val nbsp: Char = '\u00a0'
}
