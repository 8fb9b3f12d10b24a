/*
 * Declares an interface without members; implementing it adds a type and nothing else.
 */
package cn.evvitra.ad.inland.base;

public interface AdMarker {
}
