package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.DefaultTab
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.MediaCapabilities
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
import androidx.annotation.IntRange
import androidx.annotation.RequiresApi

/**
 * Constructs an instance of [PickVisualMediaRequest]
 *
 * @param [mediaType] A supported visual media type supported by [PickVisualMedia].
 * @see [PickVisualMedia.ImageAndVideo]
 *
 * @return an instance of [PickVisualMediaRequest].
 */
@Deprecated("Superseded by the overload that also takes orderedSelection and defaultTab")
fun PickVisualMediaRequest(
  mediaType: VisualMediaType = ImageAndVideo
): PickVisualMediaRequest = PickVisualMediaRequest.Builder().setMediaType(mediaType).build()

/**
 * Constructs an instance of [PickVisualMediaRequest] with
 * [PickMultipleVisualMedia]
 *
 * @param [mediaType] A supported visual media type supported by [PickVisualMedia].
 * @see [PickVisualMedia.ImageAndVideo]
 *
 * @param [maxItems] specifies the max number of items that a user can select.
 *
 * @return an instance of [PickVisualMediaRequest].
 */
@Deprecated("Superseded by the overload that also takes orderedSelection and defaultTab")
fun PickVisualMediaRequest(
  mediaType: VisualMediaType = ImageAndVideo,
  @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems()
): PickVisualMediaRequest =
    PickVisualMediaRequest.Builder().setMediaType(mediaType).setMaxItems(maxItems).build()

/**
 * Constructs an instance of [PickVisualMediaRequest]
 *
 * @param [mediaType] supported visual media type supported by [PickVisualMedia].
 * @see [PickVisualMedia.ImageAndVideo]
 *
 * @param [maxItems] specifies the max number of items that a user can select.
 *
 * @param [orderedSelection] specifies if you must return the URIs of the user's selections in
 * precisely the order that they were made.
 *
 * @param [defaultTab]  specifies the tab that should be selected by default when the picker shows.
 * @see [PickVisualMedia.DefaultTab]
 *
 * @return an instance of [PickVisualMediaRequest].
 */
@OptIn(ExperimentalComponentPickerApi::class)
fun PickVisualMediaRequest(
  mediaType: VisualMediaType = ImageAndVideo,
  @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
  orderedSelection: Boolean = false,
  defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .build()

/**
 * Constructs an instance of [PickVisualMediaRequest]
 *
 * @param [accentColor] accent color for the picker.
 *
 * @param [mediaType] supported visual media type supported by [PickVisualMedia].
 * @see [PickVisualMedia.ImageAndVideo]
 *
 * @param [maxItems] specifies the max number of items that a user can select.
 *
 * @param [orderedSelection] specifies if you must return the URIs of the user's selections in
 * precisely the order that they were made.
 *
 * @param [defaultTab]  specifies the tab that should be selected by default when the picker shows.
 * @see [PickVisualMedia.DefaultTab]
 *
 * @return an instance of [PickVisualMediaRequest].
 */
@OptIn(ExperimentalComponentPickerApi::class)
fun PickVisualMediaRequest(
  accentColor: Long,
  mediaType: VisualMediaType = ImageAndVideo,
  @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
  orderedSelection: Boolean = false,
  defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .setAccentColor(accentColor)
    .build()

/**
 * Constructs an instance of [PickVisualMediaRequest]
 *
 * @param [capabilities] decoding capabilities of the media file in [MediaCapabilities].
 *
 * @param [mediaType] supported visual media type supported by [PickVisualMedia].
 * @see [PickVisualMedia.ImageAndVideo]
 *
 * @param [maxItems] specifies the max number of items that a user can select.
 *
 * @param [orderedSelection] specifies if you must return the URIs of the user's selections in
 * precisely the order that they were made.
 *
 * @param [defaultTab]  specifies the tab that should be selected by default when the picker shows.
 * @see [PickVisualMedia.DefaultTab]
 *
 * @return an instance of [PickVisualMediaRequest].
 */
@OptIn(ExperimentalComponentPickerApi::class)
@RequiresApi(33)
fun PickVisualMediaRequest(
  capabilities: MediaCapabilities,
  mediaType: VisualMediaType = ImageAndVideo,
  @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
  orderedSelection: Boolean = false,
  defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .setMediaCapabilitiesForTranscoding(capabilities)
    .build()

/**
 * Constructs an instance of [PickVisualMediaRequest]
 *
 * @param [capabilities] decoding capabilities of the media file in [MediaCapabilities].
 *
 * @param [accentColor] accent color for the picker.
 *
 * @param [mediaType] supported visual media type supported by [PickVisualMedia].
 * @see [PickVisualMedia.ImageAndVideo]
 *
 * @param [maxItems] specifies the max number of items that a user can select.
 *
 * @param [orderedSelection] specifies if you must return the URIs of the user's selections in
 * precisely the order that they were made.
 *
 * @param [defaultTab]  specifies the tab that should be selected by default when the picker shows.
 * @see [PickVisualMedia.DefaultTab]
 *
 * @return an instance of [PickVisualMediaRequest].
 */
@OptIn(ExperimentalComponentPickerApi::class)
@RequiresApi(33)
fun PickVisualMediaRequest(
  capabilities: MediaCapabilities,
  accentColor: Long,
  mediaType: VisualMediaType = ImageAndVideo,
  @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
  orderedSelection: Boolean = false,
  defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .setAccentColor(accentColor)
    .setMediaCapabilitiesForTranscoding(capabilities)
    .build()
