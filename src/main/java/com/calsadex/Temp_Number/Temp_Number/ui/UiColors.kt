package com.calsadex.Temp_Number.Temp_Number.ui

import androidx.compose.ui.graphics.Color

// The colours that the Compose pieces of this package use (White comes from com.obtetra.getusanumbers).
val TextDark = Color(0xFF1A1A1A)
val Orange = Color(0xFFFF8A00)
