// Stand-in for the bririvan SDK's InstallCallback: what a click hands on to be told how its deep
// link or install ended (the reward video page's callback is one).
package com.bririvan.sdk.callback;

public interface InstallCallback {
}
