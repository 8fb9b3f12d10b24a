package braneno.app.ui.common;

import androidx.compose.ui.unit.Dp;

/**
 * Spacing constants in Dp. The names do not follow size order: SpaceL (16) is smaller than SpaceM
 * (24), and SpaceXXL (32) is smaller than SpaceXL (38).
 */
public abstract class SpacingTokens {
    public static final float SpaceS = Dp.constructor_impl(8);
    public static final float SpaceMS = Dp.constructor_impl(22);
    public static final float SpaceM = Dp.constructor_impl(24);
    public static final float SpaceL = Dp.constructor_impl(16);
    public static final float SpaceXL = Dp.constructor_impl(38);
    public static final float SpaceXXL = Dp.constructor_impl(32);
}
