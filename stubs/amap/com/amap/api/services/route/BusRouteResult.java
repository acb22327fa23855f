// Stand-in for AMap's search SDK: result type of a bus route search, which the stand-in never runs.
package com.amap.api.services.route;

public class BusRouteResult {
}
