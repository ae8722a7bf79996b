/*
 * Room queries over the servis_uredjaji device table: a lookup by equipment number within a
 * location scope, distinct pogon, objekat, celina and lokacija values, a row count, and a ranked
 * number search. Every read except the count keeps only rows whose onlin is 'O' and whose aktivan
 * does not mark the device as inactive. An empty-string argument switches the matching filter off.
 * Catalogue rows come in through the bulk REPLACE upsert.
 */
package com.veltavio.zopservis.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity

@Dao
interface ServisDeviceCatalogDao {
    /**
     * Matches equipbr after trimming both sides. A null aktivan counts as '1', so it is kept. For
     * pogon, objekat and celina a row passes when the argument is empty, when its own column is
     * blank, or when the trimmed values are equal. lokacija also passes on a case-insensitive
     * substring, so 'hala' matches 'HALA 2'. At most 10 rows are returned, sorted by opisoprema.
     */
    @Query("SELECT * FROM servis_uredjaji WHERE TRIM(equipbr) = TRIM(:broj) AND UPPER(onlin) = 'O' AND UPPER(IFNULL(aktivan, '1')) NOT IN ('0','N','NE') AND (:pogon = '' OR UPPER(TRIM(pogon)) = ('') OR TRIM(pogon) = TRIM(:pogon)) AND (:objekat = '' OR UPPER(TRIM(objekat)) = ('') OR TRIM(objekat) = TRIM(:objekat)) AND (:celina = '' OR UPPER(TRIM(celina)) = ('') OR TRIM(celina) = TRIM(:celina)) AND (:lokacija = '' OR UPPER(TRIM(lokacija)) = UPPER(TRIM(:lokacija)) OR UPPER(TRIM(lokacija)) LIKE ('%' || UPPER(TRIM(:lokacija)) || '%')) ORDER BY opisoprema LIMIT 10")
    suspend fun findUredjajiForObuhvat(entityType: String, celinaNaziv: String?, pogonNaziv: String?, objekatNaziv: String?, lokacija: String?): List<ServisUredjajLocalEntity>

    /**
     * A row whose primary key already exists is replaced as a whole, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertUredjaji(items: List<ServisUredjajLocalEntity>)

    /**
     * Unlike the number lookup, onlin must be exactly upper-case 'O' here. :query is a
     * case-insensitive substring match, and :filter is an exact match that also passes after
     * trimming.
     */
    @Query("SELECT DISTINCT pogon FROM servis_uredjaji WHERE onlin = 'O' AND UPPER (IFNULL(aktivan, '1')) NOT IN ('0','N','NE') AND (:query = '' OR UPPER(pogon) LIKE ('%' || UPPER(:query) || '%')) AND (:filter = '' OR UPPER(pogon) = UPPER(:filter) OR UPPER(TRIM(pogon)) = UPPER(TRIM(:filter))) ORDER BY pogon LIMIT :limit")
    suspend fun devicePogoni(entityType: String, celinaNaziv: String?, limit: Int = 500): List<String>

    /**
     * The pogon and celina filters are exact and case-insensitive, but untrimmed. :query narrows
     * objekat by substring.
     */
    @Query("SELECT DISTINCT objekat FROM servis_uredjaji WHERE onlin = 'O' AND UPPER (IFNULL(aktivan, '1')) NOT IN ('0','N','NE') AND (:pogon = '' OR UPPER(pogon) = UPPER(:pogon)) AND (:query = '' OR UPPER(objekat) LIKE ('%' || UPPER(:query) || '%')) AND (:celina = '' OR UPPER(celina) = UPPER(:celina)) ORDER BY objekat LIMIT :limit")
    suspend fun deviceObjekti(entityType: String, celinaNaziv: String?, pogonNaziv: String?, limit: Int = 500): List<String>

    /**
     * Only the pogon filter applies, so celina values come from every objekat under that pogon.
     */
    @Query("SELECT DISTINCT celina FROM servis_uredjaji WHERE onlin = 'O' AND UPPER (IFNULL(aktivan, '1')) NOT IN ('0','N','NE') AND (:pogon = '' OR UPPER(pogon) = UPPER(:pogon)) ORDER BY celina LIMIT :limit")
    suspend fun deviceCeline(entityType: String, limit: Int = 500): List<String>

    /**
     * pogon, objekat and celina narrow the list by exact, case-insensitive equality, and :query
     * then matches lokacija by substring.
     */
    @Query("SELECT DISTINCT lokacija FROM servis_uredjaji WHERE onlin = 'O' AND UPPER (IFNULL(aktivan, '1')) NOT IN ('0','N','NE') AND (:pogon = '' OR UPPER(pogon) = UPPER(:pogon)) AND (:objekat = '' OR UPPER(objekat) = UPPER(:objekat)) AND (:celina = '' OR UPPER(celina) = UPPER(:celina)) AND (:query = '' OR UPPER(lokacija) LIKE ('%' || UPPER(:query) || '%')) ORDER BY lokacija LIMIT :limit")
    suspend fun deviceLokacije(entityType: String, celinaNaziv: String?, pogonNaziv: String?, objekatNaziv: String?, limit: Int = 500): List<String>

    @Query("SELECT COUNT(*) FROM servis_uredjaji")
    suspend fun countUredjaji(): Int

    /**
     * The :pretraga text must appear in equipbr, opisoprema or proizvodjac. A nonzero
     * :tačno_navedena requires an exact match on equipbr, on equipbr with dots removed, or on
     * vgrupno; zero allows a substring match on any of those fields. Here only an aktivan of 'N'
     * is excluded, and a null aktivan is kept. The location filters are exact and case-sensitive.
     * Rank 0 is an exact equipbr, 1 a match without dots, 2 vgrupno, 3 anything else, then equipbr
     * breaks ties. For example, :broj '12.34' against equipbr '1234' gets rank 1.
     */
    @Query("SELECT * FROM servis_uredjaji WHERE (:pretraga = '' OR UPPER(equipbr) LIKE ('%' || UPPER(:pretraga) || '%') OR UPPER(opisoprema) LIKE ('%' || UPPER(:pretraga) || '%') OR UPPER(proizvodjac) LIKE ('%' || UPPER(:pretraga) || '%')) AND ((:tačno_navedena != 0 AND (UPPER(equipbr) = UPPER(:broj) OR UPPER(REPLACE(equipbr, '.', '')) = UPPER(REPLACE(:broj, '.', '')) OR UPPER(IFNULL(vgrupno, '')) = UPPER(:broj))) OR (:tačno_navedena = 0 AND (UPPER(equipbr) LIKE ('%' || UPPER(:broj) || '%') OR UPPER(opisoprema) LIKE ('%' || UPPER(:broj) || '%') OR UPPER(proizvodjac) LIKE ('%' || UPPER(:broj) || '%') OR UPPER(IFNULL(vgrupno, '')) LIKE ('%' || UPPER(:broj) || '%')))) AND UPPER(onlin) = 'O' AND UPPER(IFNULL(aktivan, '')) <> 'N' AND (:pogon = '' OR pogon = :pogon) AND (:objekat = '' OR objekat = :objekat) AND (:celina = '' OR celina = :celina) AND (:lokacija = '' OR lokacija = :lokacija) ORDER BY CASE WHEN UPPER(equipbr) = UPPER(:broj) THEN 0 WHEN UPPER(REPLACE(equipbr, '.', '')) = UPPER(REPLACE(:broj, '.', '')) THEN 1 WHEN UPPER(IFNULL(vgrupno, '')) = UPPER(:broj) THEN 2 ELSE 3 END, equipbr LIMIT :limit")
    suspend fun searchUredjajiByNumber(entityType: String, searchText: String?, celinaNaziv: String?, pogonNaziv: String?, objekatNaziv: String?, lokacija: String?, limit: Int = 60, onlyWithoutQr: Boolean = false): List<ServisUredjajLocalEntity>
}
