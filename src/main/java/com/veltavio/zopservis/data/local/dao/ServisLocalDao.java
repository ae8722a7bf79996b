/*
 * Gathers the reference, device catalog, isprava and isprava workflow DAOs into one type.
 */
package com.veltavio.zopservis.data.local.dao;

public interface ServisLocalDao extends ServisReferenceDao, ServisDeviceCatalogDao, ServisIspravaDao, ServisIspravaWorkflowDao {
}
