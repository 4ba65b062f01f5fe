// Stand-in for the AMap location proxy (no registry serves it): an empty type, as the app only declares a field of it.
package com.amap.api.location;

public class LocationManagerProxy {
}
