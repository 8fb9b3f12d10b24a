/*
 * Checks that edits made through nested protobuf builders reach the report built from the parent.
 * These are the DSP tracker builder taken by index and its material builder. The bid written
 * through the nested builder replaces 100 with 250, and an unknown varint field set on the
 * material survives the build.
 */
package com.bririvan.sdk.common.proto

import com.google.protobuf.UnknownFieldSet
import org.junit.Assert.assertEquals
import org.junit.Test

class UnionTrackerTest {
    @Test
    fun editsThroughTheTrackerAndMaterialBuildersReachTheBuiltReport() {
        val report = UnionTracker.UnionSdkTracker.newBuilder()
            .addUnionDspTracker(UnionTracker.UnionDspTracker.newBuilder().setUnionDspId(3).setBid(100L).build())
        report.getUnionDspTrackerBuilder(0).setBid(250L)
        report.getUnionDspTrackerBuilder(0).getMaterialBuilder()
            .setUnknownFields(UnknownFieldSet.newBuilder().addField(1, UnknownFieldSet.Field.newBuilder().addVarint(7L).build()).build())
        val tracker = report.build().getUnionDspTracker(0)
        assertEquals(250L, tracker.bid)
        assertEquals(listOf(7L), tracker.material.unknownFields.getField(1).varintList)
    }
}
