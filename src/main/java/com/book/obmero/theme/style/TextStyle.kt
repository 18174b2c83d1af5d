package com.book.obmero.theme.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.book.obmero.R
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/**
 * Holds no state and is used only through its companion, as TextStyle.h1 and so on; the Compose
 * class is imported under an alias to avoid the name clash.
 */
class TextStyle {
    companion object{
        /**
         * Headings h1 to h7 use semi-bold and step down from 30.sp to 10.sp; every style is white,
         * so it needs a dark background to stay readable.
         */
        val h1 = ComposeTextStyle(
            color = Color.White,
            fontSize = 30.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val h2 = ComposeTextStyle(
            color = Color.White,
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val h3 = ComposeTextStyle(
            color = Color.White,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val h4 = ComposeTextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val h5 = ComposeTextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val h6 = ComposeTextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val h7 = ComposeTextStyle(
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )
        /**
         * Body styles b1 to b4 use medium weight, 18.sp to 12.sp. b2 matches h4 in size (16.sp),
         * and b3 and b4 match h5 and h6, so only the weight differs.
         */
        val b1 = ComposeTextStyle(
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            textAlign = TextAlign.Start
        )

        val b2 = ComposeTextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            textAlign = TextAlign.Start
        )

        val b3 = ComposeTextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            textAlign = TextAlign.Start
        )

        val b4 = ComposeTextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            textAlign = TextAlign.Start
        )
    }


}
