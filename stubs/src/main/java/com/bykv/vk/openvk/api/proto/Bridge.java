// Stand-in for the CSJ/GroMore Bridge: a call by function id with a ValueSet of arguments, and the object's own values.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int funcId, ValueSet params, Class<T> clazz);

    ValueSet values();
}
