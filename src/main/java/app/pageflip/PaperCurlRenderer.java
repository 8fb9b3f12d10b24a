/*
 * Builds a BaseCurlRenderer with the given mirroring flag and fixed curlScale and curlOffset
 * values.
 */
package app.pageflip;

public final class PaperCurlRenderer extends BaseCurlRenderer {
    public PaperCurlRenderer(boolean mirrored) {
        super(mirrored);
        this.curlScale = 0.06472492F;
        this.curlOffset = 0.0F;
    }
}
