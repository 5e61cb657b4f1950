package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.ui.graphics.Color

// The colours that the Compose dialogs of this package use (AppRed and White come from
// com.obtetra.getusanumbers).
val TextDark = Color(0xFF1A1A1A)
val TextMuted = Color(0xFF666666)
val BrandRed = Color(0xFFF61842)
val BrandOrange = Color(0xFFFF8A00)
val OrangeAccent = Color(0xFFFF8A00)
val GreenAccent = Color(0xFF4CAF50)
