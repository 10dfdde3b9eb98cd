/*
 * Tests DataViewModel's LiveData loads and MonitorRepository's Firestore queries and update. await
 * starts a suspend call unconfined on the test thread and idles the main looper until the call
 * completes, because the Task callbacks it waits on arrive there. emissions observes a LiveData
 * and idles until a non-Loading value arrives, so the list holds Loading first and the final
 * Result last. Documents are written straight through FirebaseFirestore before each call.
 */
package mx.gob.peltenia.data

import androidx.lifecycle.LiveData
import app.ui.data.DataViewModel
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import mx.gob.peltenia.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MonitorRepository and DataViewModel against the Firestore and Storage stand-ins. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val db = FirebaseFirestore.getInstance()

    /** Runs a suspend call of the repository; its Task listeners resume on the main looper. */
    private fun <T> await(block: suspend () -> T): T {
        // Unconfined runs the block on this thread up to its first suspension. It then resumes
        // wherever the Task callback resumes it, which is the main looper that idleUntil drives.
        val call = CoroutineScope(Dispatchers.Unconfined).async { block() }
        TestSupport.idleUntil { call.isCompleted }
        // The call has already completed here, so await returns at once or rethrows the block's
        // exception; awaiting earlier would block the looper the call needs.
        return runBlocking { call.await() }
    }

    /** Everything the LiveData emits until it holds a final (non-Loading) value. */
    private fun <T> emissions(data: LiveData<T>): List<T> {
        val values = mutableListOf<T>()
        // The observer is never removed, so it stays attached for the rest of the test.
        data.observeForever { values.add(it) }
        TestSupport.idleUntil { values.isNotEmpty() && values.last() !is Result.Loading }
        return values
    }

    /**
     * Copies a default ReporteQueja, setting only the fields the queries below filter and order
     * on. createdAt is now, so documents written later carry later timestamps.
     */
    private fun reporte(quejaId: String, correo: String, estatus: String, localidad: String) =
        ReporteQueja().copy(quejaId = quejaId, correo = correo, estatus = estatus, localidad = localidad,
            subCategoriaQueja = "Baches", createdAt = Timestamp.now())

    @Test
    fun dataViewModelEmitsLoadingFirstThenErrorsForEmptyListOrFailedLoad() {
        val viewModel = DataViewModel()

        // No quejas document exists yet, so the load ends in Error with the no-deals message
        // rather than in an empty Success.
        val empty = emissions(viewModel.loadQuejas())
        assertEquals(Result.Loading, empty.first())
        assertEquals("There is no deals at the moment.\n Wait for it.", (empty.last() as Result.Error).exception.message)

        val missing = emissions(viewModel.loadQuejaData("nope"))
        assertEquals(Result.Loading, missing.first())
        assertEquals("No se encontro el Usuario.", (missing.last() as Result.Error).exception.message)

        // The set is not awaited. The test expects the write to be visible to the very next load.
        db.collection("quejas").document("q1").set(Queja(nombreQueja = "Baches", activado = true))
        val found = emissions(viewModel.loadQuejas())
        assertEquals(Result.Loading, found.first())
        assertEquals(listOf("q1"), (found.last() as Result.Success).data.map { it.idQueja })
    }

    @Test
    fun repositoryQueriesFilterAndOrderAsFirestore() {
        val repository = MonitorRepository()
        val quejas = db.collection("quejas")
        quejas.document("z").set(Queja(nombreQueja = "Zanjas", activado = true))
        quejas.document("a").set(Queja(nombreQueja = "Alumbrado", activado = true))
        quejas.document("off").set(Queja(nombreQueja = "Basura", activado = false))
        // The activado false document and the one without nombreQueja are both missing from the
        // result. The rest come back by name, so Alumbrado precedes Zanjas even though it was
        // written later.
        quejas.document("unnamed").set(mapOf("activado" to true))
        val active = await { repository.getQuejas() } as Result.Success
        assertEquals(listOf("Alumbrado", "Zanjas"), active.data.map { it.nombreQueja })

        val reportes = db.collection(MonitorRepository.Constantes.REPORTE_QUEJA)
        reportes.document("r1").set(reporte("q1", "ana@x.mx", "PENDIENTE", "Tlalixtac"))
        reportes.document("r2").set(reporte("q1", "beto@x.mx", "PENDIENTE", "Etla"))
        reportes.document("r3").set(reporte("q2", "ana@x.mx", "PENDIENTE", "Etla"))
        // This document has no localidad field, and the test expects it in neither result below.
        reportes.document("noLocalidad").set(mapOf("quejaId" to "q1", "correo" to "ana@x.mx",
            "estatus" to "PENDIENTE", "subCategoriaQueja" to "Baches", "createdAt" to Timestamp.now()))

        // For CIUDADANO the result is the user's own reportes across quejas, which is why r3 of q2
        // appears. For SOLUCIONADOR it is every reporte of q1, with Etla ahead of Tlalixtac.
        val own = await { repository.getReportesQuejas("q1", "CIUDADANO", "ana@x.mx") } as Result.Success
        assertEquals(listOf("r1", "r3"), own.data.map { it.id })
        val byQueja = await { repository.getReportesQuejas("q1", "SOLUCIONADOR", "ana@x.mx") } as Result.Success
        assertEquals(listOf("r2", "r1"), byQueja.data.map { it.id })

        // Updating an id with no document gives Error, not Success(false).
        val unknown = await { repository.updateReporteQueja("nope", Respuesta(), "SOLUCIONADO", true) }
        assertTrue(unknown is Result.Error)
        assertEquals(Result.Success(true), await { repository.updateReporteQueja("r1", Respuesta(), "SOLUCIONADO", true) })
        val updated = await { repository.getReporteQueja("r1") } as Result.Success
        // The update changes estatus and estatusFlag and leaves other fields such as localidad as
        // they were.
        assertEquals(listOf("SOLUCIONADO", true, "Tlalixtac"), listOf(updated.data.estatus, updated.data.estatusFlag, updated.data.localidad))
    }
}
