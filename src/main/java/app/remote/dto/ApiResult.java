/*
 * Abstract generic base for API result types; all it carries is a shared Companion instance.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.ApiResult$Companion;

@SerializableWith
public abstract class ApiResult<T> {
   public static final ApiResult$Companion Companion = new ApiResult$Companion();
}
