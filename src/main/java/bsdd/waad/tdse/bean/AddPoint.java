/*
 * Builds Baidu map marker options that share the dingwei1 icon, 0.9 alpha, perspective and no
 * dragging, and puts the given id in a Bundle under "id" as extra info. addPoint appends each
 * marker to the shared static list, while addLatLng returns one marker and stores nothing.
 */
package bsdd.waad.tdse.bean;

import android.os.Bundle;

import bsdd.waad.tdse.R;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 *@ 添加地图图标
 */
public class AddPoint {

    /**
     * Static, so it is shared by every AddPoint instance and grows by one per addPoint call.
     * Nothing in this class clears it.
     */
    public static List<OverlayOptions> options = new ArrayList<>();

    public void addPoint(double weidu, double jingdu, int id) {
        // The id rides along in the marker's extra info so it can be read back later under the key
        // "id".
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.dingwei1);
        // weidu is the first LatLng argument (latitude) and jingdu the second (longitude).
        LatLng llB = new LatLng(weidu, jingdu);
        MarkerOptions ooB = new MarkerOptions().position(llB).icon(bitmapDescriptor)
                .draggable(false)
                .alpha(0.9f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .perspective(true)
                .extraInfo(bundle);
        options.add(ooB);
    }

    /**
     * Differs from addPoint only by using the jump animation and returning the marker instead of
     * adding it to options.
     */
    public static OverlayOptions addLatLng(LatLng llB, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.dingwei1);
        return new MarkerOptions().position(llB).icon(bitmapDescriptor)
                .draggable(false)
                .alpha(0.9f)
                .animateType(MarkerOptions.MarkerAnimateType.jump)
                .perspective(true)
                .extraInfo(bundle);

    }
}
