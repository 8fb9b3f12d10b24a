// Stand-in for Kuaishou's BaseRecord: the base of the SDK's statistics records.
package com.kwad.sdk.commercial.model;

import java.io.Serializable;

public class BaseRecord implements Serializable {
}
