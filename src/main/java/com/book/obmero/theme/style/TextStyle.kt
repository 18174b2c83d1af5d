package com.book.obmero.theme.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.book.obmero.R
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/**
 * Holds no state and is used only through its companion, as TextStyle.H1 and so on; the Compose
 * class is imported under an alias to avoid the name clash.
 */
class TextStyle {
    companion object{
        /**
         * Headings H1 to H7 use semi-bold and step down from 30.sp to 10.sp; every style is white,
         * so it needs a dark background to stay readable.
         */
        val H1 = ComposeTextStyle(
            color = Color.White,
            fontSize = 30.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val H2 = ComposeTextStyle(
            color = Color.White,
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val H3 = ComposeTextStyle(
            color = Color.White,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val H4 = ComposeTextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val H5 = ComposeTextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val H6 = ComposeTextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )

        val H7 = ComposeTextStyle(
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            textAlign = TextAlign.Start
        )
        /**
         * Body styles B1 to B4 use medium weight, 18.sp to 12.sp. B2 matches H4 in size (16.sp),
         * and B3 and B4 match H5 and H6, so only the weight differs.
         */
        val B1 = ComposeTextStyle(
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            textAlign = TextAlign.Start
        )

        val B2 = ComposeTextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            textAlign = TextAlign.Start
        )

        val B3 = ComposeTextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            textAlign = TextAlign.Start
        )

        val B4 = ComposeTextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            textAlign = TextAlign.Start
        )
    }


}
