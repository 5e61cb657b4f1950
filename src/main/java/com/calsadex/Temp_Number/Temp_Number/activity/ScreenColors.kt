package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.ui.graphics.Color

// The colours that the Compose screens of this package use (AppRed and White come from
// com.obtetra.getusanumbers).
val TextDark = Color(0xFF1A1A1A)
val TextMuted = Color(0xFF666666)
val TextPrimary = Color(0xFF1A1A1A)
val DarkText = Color(0xFF1A1A1A)
val BrandRed = Color(0xFFF61842)
val PrimaryOrange = Color(0xFFFF8A00)
val GradientStart = Color(0xFFF61842)
val GradientEnd = Color(0xFFFF8A00)
val SurfaceGray = Color(0xFFF5F6F8)
val BackgroundGray = Color(0xFFF5F6F8)
val WhiteBg = Color(0xFFFFFFFF)
val GreenAccent = Color(0xFF4CAF50)
val DividerColor = Color(0xFFE0E0E0)
