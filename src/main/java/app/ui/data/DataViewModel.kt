/*
 * Wraps repository lookups in LiveData streams for the UI. Each load method returns a new liveData
 * block that emits Loading first, calls one MonitorRepository method off the main thread, and then
 * emits one final result. List loads turn an empty Success into an Error. Single-item loads
 * replace any non-Success result with one fixed Error, so the repository's own error is lost.
 * Results are not cached, and each call to a load method returns its own LiveData.
 */
package app.ui.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import mx.gob.peltenia.data.Localidad
import mx.gob.peltenia.data.MensajeBienestar
import mx.gob.peltenia.data.MonitorRepository
import mx.gob.peltenia.data.Queja
import mx.gob.peltenia.data.ReporteQueja
import mx.gob.peltenia.data.Result
import mx.gob.peltenia.data.Usuario

class DataViewModel : ViewModel() {
    /**
     * Adds Dispatchers.IO to the ViewModel's context, so each block runs off the main thread and
     * is cancelled when the ViewModel is cleared.
     */
    private val _scope = viewModelScope.coroutineContext + Dispatchers.IO
    /**
     * All load methods share this one repository instance.
     */
    private var _repository = MonitorRepository()

    fun loadLocalidades(): LiveData<Result<List<Localidad>>?> {
        return liveData(_scope) {
            //Loading
            emit(Result.Loading)
            // An empty Success becomes an Error, so observers never get an empty list. Error and
            // any other result pass through unchanged.
            when(val response = _repository.getLocalidades()){
                is Result.Success -> if (response.data.isEmpty()){
                    emit(Result.Error(Exception("There is no deals at the moment.\n Wait for it.")))
                }else{
                    emit(response)
                }
                else -> emit(response)
            }
        }
    }

    fun loadQuejas(): LiveData<Result<List<Queja>>?> {
        return liveData(_scope) {
            //Loading
            emit(Result.Loading)
            when(val response = _repository.getQuejas()){
                is Result.Success -> if (response.data.isEmpty()){
                    emit(Result.Error(Exception("There is no deals at the moment.\n Wait for it.")))
                }else{
                    emit(response)
                }
                else -> emit(response)
            }
        }
    }

    fun loadMensajesBienstar(): LiveData<Result<MensajeBienestar>?> {
        return liveData(_scope) {
            //Loading
            emit(Result.Loading)
            // Any non-Success response, including a repository Error, is replaced by the same
            // fixed message, whatever the actual cause was.
            when(val response = _repository.getMensajes()){
                is Result.Success -> emit(response)
                else -> emit(Result.Error(Exception("No se encontro el Usuario.")))
            }
        }
    }

    /**
     * A Success here may hold a null Queja, and observers receive it as a Success all the same.
     */
    fun loadQuejaData(quejaid: String): LiveData<Result<Queja?>> {
        return liveData(_scope) {
            //Loading
            emit(Result.Loading)
            when(val response = _repository.getQueja(quejaid)){
                is Result.Success -> emit(response)
                else -> emit(Result.Error(Exception("No se encontro el Usuario.")))
            }
        }
    }

    fun loadReporteQuejaData(reporteQuejaId: String): LiveData<Result<ReporteQueja>?> {
        return liveData(_scope) {
            //Loading
            emit(Result.Loading)
            when(val response = _repository.getReporteQueja(reporteQuejaId)){
                is Result.Success -> emit(response)
                else -> emit(Result.Error(Exception("No se encontro el Usuario.")))
            }
        }
    }

    /**
     * The three arguments go unchanged to getReportesQuejas, and an empty list is handled as in
     * loadLocalidades.
     */
    fun loadSelmeLix(quejaId: String, rol: String, correo: String): LiveData<Result<List<ReporteQueja>>?> {
        return liveData(_scope) {
            //Loading
            emit(Result.Loading)
            when(val response = _repository.getReportesQuejas(quejaId, rol, correo)){
                is Result.Success -> if (response.data.isEmpty()){
                    emit(Result.Error(Exception("There is no deals at the moment.\n Wait for it.")))
                }else{
                    emit(response)
                }
                else -> emit(response)
            }
        }
    }

    /**
     * A Success holding a null Usuario still reaches observers as a Success.
     */
    fun loadUserData(uid: String): LiveData<Result<Usuario?>> {
        return liveData(_scope) {
            //Loading
            emit(Result.Loading)
            when(val response = _repository.getUserData(uid)){
                is Result.Success -> emit(response)
                else -> emit(Result.Error(Exception("No se encontro el Usuario.")))
            }
        }
    }
}
