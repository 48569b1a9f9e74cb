package app.theme

import hq.FontRes
import s2.g0_2
import s2.x_2
import font.b0_2
import font.m_2
import font.q_2

/**
 * Text styles of the app, each built from a font resource, a font weight and a pair of
 * size and line height tokens. Font padding is turned off in every style.
 */
class Typography(
    private val titleXL: g0_2 = g0_2(
        fontSize = fontSize1,
        lineHeight = lineHeight1,
        fontWeight = b0_2.b.c(),
        fontFamily = m_2.b(q_2.b(FontRes.light)),
        platformStyle = x_2(false)
    ),
    private val titleL: g0_2 = g0_2(
        fontSize = fontSize2,
        lineHeight = lineHeight2,
        fontWeight = b0_2.b.c(),
        fontFamily = m_2.b(q_2.b(FontRes.light)),
        platformStyle = x_2(false)
    ),
    private val titleM: g0_2 = g0_2(
        fontSize = fontSize3,
        lineHeight = lineHeight3,
        fontWeight = b0_2.b.c(),
        fontFamily = m_2.b(q_2.b(FontRes.light)),
        platformStyle = x_2(false)
    ),
    val titleS: g0_2 = g0_2(
        fontSize = fontSize4,
        lineHeight = lineHeight4,
        fontWeight = b0_2.b.c(),
        fontFamily = m_2.b(q_2.b(FontRes.light)),
        platformStyle = x_2(false)
    ),
    private val headingXL: g0_2 = g0_2(
        fontSize = fontSize5,
        lineHeight = lineHeight5,
        fontWeight = b0_2.b.c(),
        fontFamily = m_2.b(q_2.b(FontRes.light)),
        platformStyle = x_2(false)
    ),
    val headingL: g0_2 = g0_2(
        fontSize = fontSize6,
        lineHeight = lineHeight6,
        fontWeight = b0_2.b.c(),
        fontFamily = m_2.b(q_2.b(FontRes.light)),
        platformStyle = x_2(false)
    ),
    val headingM: g0_2 = g0_2(
        fontSize = fontSize7,
        lineHeight = lineHeight7,
        fontWeight = b0_2.b.c(),
        fontFamily = m_2.b(q_2.b(FontRes.light)),
        platformStyle = x_2(false)
    ),
    private val headingS: g0_2 = g0_2(
        fontSize = fontSize8,
        lineHeight = lineHeight8,
        fontWeight = b0_2.b.c(),
        fontFamily = m_2.b(q_2.b(FontRes.light)),
        platformStyle = x_2(false)
    ),
    val headingSStrong: g0_2 = g0_2(
        fontSize = fontSize8,
        lineHeight = lineHeight8,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    val headingXS: g0_2 = g0_2(
        fontSize = fontSize9,
        lineHeight = lineHeight9,
        fontWeight = b0_2.b.c(),
        fontFamily = m_2.b(q_2.b(FontRes.light)),
        platformStyle = x_2(false)
    ),
    private val headingXSStrong: g0_2 = g0_2(
        fontSize = fontSize9,
        lineHeight = lineHeight9,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    private val scriptXL: g0_2 = g0_2(
        fontSize = fontSize1,
        lineHeight = lineHeight1,
        fontWeight = b0_2.b.e(),
        fontFamily = m_2.b(q_2.b(FontRes.script)),
        platformStyle = x_2(false)
    ),
    private val scriptL: g0_2 = g0_2(
        fontSize = fontSize2,
        lineHeight = lineHeight2,
        fontWeight = b0_2.b.e(),
        fontFamily = m_2.b(q_2.b(FontRes.script)),
        platformStyle = x_2(false)
    ),
    private val scriptM: g0_2 = g0_2(
        fontSize = fontSize3,
        lineHeight = lineHeight3,
        fontWeight = b0_2.b.e(),
        fontFamily = m_2.b(q_2.b(FontRes.script)),
        platformStyle = x_2(false)
    ),
    private val scriptS: g0_2 = g0_2(
        fontSize = fontSize4,
        lineHeight = lineHeight4,
        fontWeight = b0_2.b.e(),
        fontFamily = m_2.b(q_2.b(FontRes.script)),
        platformStyle = x_2(false)
    ),
    private val textXL: g0_2 = g0_2(
        fontSize = fontSize7,
        lineHeight = lineHeight7,
        fontWeight = b0_2.b.e(),
        fontFamily = m_2.b(q_2.b(FontRes.semibold)),
        platformStyle = x_2(false)
    ),
    val textL: g0_2 = g0_2(
        fontSize = fontSize8,
        lineHeight = lineHeight8,
        fontWeight = b0_2.b.e(),
        fontFamily = m_2.b(q_2.b(FontRes.semibold)),
        platformStyle = x_2(false)
    ),
    val textLStrong: g0_2 = g0_2(
        fontSize = fontSize8,
        lineHeight = lineHeight8,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    val textM: g0_2 = g0_2(
        fontSize = fontSize9,
        lineHeight = lineHeight9,
        fontWeight = b0_2.b.e(),
        fontFamily = m_2.b(q_2.b(FontRes.semibold)),
        platformStyle = x_2(false)
    ),
    val textMStrong: g0_2 = g0_2(
        fontSize = fontSize9,
        lineHeight = lineHeight9,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    val textS: g0_2 = g0_2(
        fontSize = fontSize10,
        lineHeight = lineHeight10,
        fontWeight = b0_2.b.e(),
        fontFamily = m_2.b(q_2.b(FontRes.semibold)),
        platformStyle = x_2(false)
    ),
    val textSStrong: g0_2 = g0_2(
        fontSize = fontSize10,
        lineHeight = lineHeight10,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    private val textXS: g0_2 = g0_2(
        fontSize = fontSize11,
        lineHeight = lineHeight11,
        fontWeight = b0_2.b.e(),
        fontFamily = m_2.b(q_2.b(FontRes.semibold)),
        platformStyle = x_2(false)
    ),
    private val textXSStrong: g0_2 = g0_2(
        fontSize = fontSize11,
        lineHeight = lineHeight11,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    private val linkXL: g0_2 = g0_2(
        fontSize = fontSize7,
        lineHeight = lineHeight7,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    private val linkL: g0_2 = g0_2(
        fontSize = fontSize8,
        lineHeight = lineHeight8,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    private val linkM: g0_2 = g0_2(
        fontSize = fontSize9,
        lineHeight = lineHeight9,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    private val linkS: g0_2 = g0_2(
        fontSize = fontSize10,
        lineHeight = lineHeight10,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    val labelXL: g0_2 = g0_2(
        fontSize = fontSize7,
        lineHeight = lineHeight7,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    val labelL: g0_2 = g0_2(
        fontSize = fontSize8,
        lineHeight = lineHeight8,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    val labelM: g0_2 = g0_2(
        fontSize = fontSize9,
        lineHeight = lineHeight9,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
    val labelS: g0_2 = g0_2(
        fontSize = fontSize10,
        lineHeight = lineHeight10,
        fontWeight = b0_2.b.d(),
        fontFamily = m_2.b(q_2.b(FontRes.medium)),
        platformStyle = x_2(false)
    ),
)
