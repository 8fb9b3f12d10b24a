/*
 * Draws a full-width banner with rounded corners and a two-colour gradient behind a column of
 * white text. The column holds an icon-and-title row, a subtitle and an italic tagline. HeroBanner
 * takes no parameters, so all text, colours and sizes are fixed here. The icon comes from a lazily
 * resolved drawable that every call shares.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import app.resources.MiscDrawableResourceFactory
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import org.jetbrains.compose.resources.DrawableResource

@Composable
fun HeroBanner() {
    // Clipping comes before background so the gradient stays inside the 20.dp corners; padding
    // comes last so it insets the text rather than shrinking the gradient.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipRoundedCornersWith(20.dp)
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF03AFB9),
                        Color(0xFF5A3D99)
                    )
                )
            )
            .padding(horizontal = 20.dp, vertical = 22.dp)
    ) {
        Column {
            // 顶部图标 + 标题
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, since the title beside
                // it carries the meaning.
                Icon(
                    painter = painterResource(heroBannerIcon),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "构词解密",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.White
                )
            }

            // The gap above the subtitle is 8.dp and the gap above the tagline is 14.dp, which
            // sets the tagline further apart.
            Spacer(modifier = Modifier.height(8.dp))
            // The subtitle uses 0.85 alpha and the tagline 0.7, so each line is less prominent
            // than the one above it.
            Text(
                text = "如何真正看懂一个单词",
                fontSize = 14.sp,
                color = Color.White.copy(alpha = 0.85f)
            )

            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = "学会词根词缀和音变规律，拆开就能看懂更多单词",
                fontSize = 13.sp,
                color = Color.White.copy(alpha = 0.7f),
                fontStyle = FontStyle.Italic
            )
        }
    }
}

/**
 * by lazy runs the factory and the cast once, on first access, and reuses the result for every
 * later composition; if invoke returns anything other than a DrawableResource, that first access
 * throws.
 */
private val heroBannerIcon: DrawableResource by lazy { MiscDrawableResourceFactory(8).invoke() as DrawableResource }
