/*
 * Abstract class exposing only a static Companion instance, created once when the class is
 * initialized.
 */
package braneno.fu.app.data;

/**
 * 远程配置仓库
 */
public abstract class RemoteConfigRepository {

    public static final RemoteConfigRepository$Companion Companion = new RemoteConfigRepository$Companion();
}
