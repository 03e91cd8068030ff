/*
 * Drives the parking screen's license plate list: it loads plates through the interactor, keeps
 * the editable rows in licensePlates, and saves the non-empty rows as a custom profile field.
 * Saving only starts the request, and the outcome arrives later as sticky EventBus events on the
 * main thread. Those handlers report a result to the view and, except on token expiry, reload the
 * list. attachView registers the subscriber, so events arrive only between attachView and
 * detachView.
 */
package no.dravanor.loyaltyapp.components.identity.parking

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation
import no.dravanor.loyaltyapp.components.identity.parking.ParkingView.RegisterResult
import no.dravanor.loyaltyapp.components.identity.parking.licenseplates.LicensePlatesContract
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LicensePlatesPresenter(
    private val userLicensePlatesInteractor: LicensePlatesContract,
    private val postLogoutOperation: PostLogoutOperation,
    private val updateInteractor: CustomFieldsView,
    private val eventBus: EventBus
) {
    var view: ParkingView? = null
        private set

    /**
     * After a load the list holds the registered plates, then an input row only when there are
     * none, then BlankLpn as the last element, which the edit methods rely on.
     */
    var licensePlates: List<Lpn> = emptyList()

    fun attachView(view: ParkingView) {
        this.view = view
        // Registering delivers any sticky result event that was already posted, so a save that
        // finished while detached is reported on attach.
        eventBus.register(this)
    }

    fun detachView() {
        view = null
        eventBus.unregister(this)
    }

    private fun loadLicensePlates() {
        view?.showViewState(ParkingView.ViewState.LOADING, emptyList())
        userLicensePlatesInteractor.attach(
            object : LicensePlatesContract.LicensePlatesView {
                override fun showTokenExpired() {
                    view?.showRegisterResult(RegisterResult.SessionExpired)
                    postLogoutOperation.execute()
                }

                override fun showLicensePlates(licensePlates: List<String>) {
                    val plates: MutableList<Lpn> = licensePlates
                        .map { lpn -> RegisteredPlate(lpn) }
                        .toMutableList()

                    // Makes sure there is one input row when the account has no plates.
                    if (plates.isEmpty())
                        plates.add(NotRegisteredLpn())

                    plates.add(BlankLpn)

                    this@LicensePlatesPresenter.licensePlates = plates

                    view?.showViewState(ParkingView.ViewState.LOADED, this@LicensePlatesPresenter.licensePlates)
                }

                override fun showError() {
                    view?.showViewState(ParkingView.ViewState.ERROR, emptyList())
                }

            }
        )
    }

    fun addEmptyLicensePlateRow() {
        // A row is added only if no empty input row exists. Rows with text become RegisteredPlate,
        // and the new row goes before the trailing BlankLpn, so [A, input "B", Blank] becomes [A,
        // B, input, Blank].
        if (licensePlates.find { it is NotRegisteredLpn && it.lpn.isEmpty() } == null) {
            val plates = licensePlates
                .map { item ->
                    if (item is NotRegisteredLpn) RegisteredPlate(item.lpn) else item
                }
                .toMutableList()
            plates.add(licensePlates.size - 1, NotRegisteredLpn())
            licensePlates = plates
        }
        view?.showViewState(ParkingView.ViewState.LOADED, licensePlates)
    }

    fun setLicensePlateText(index: Int, text: String) {
        // Changes state only and does not call the view. The row at index must be a
        // NotRegisteredLpn.
        licensePlates = licensePlates
            .mapIndexed { idx, item ->
                if (idx == index) {
                    (item as NotRegisteredLpn).copy(text)
                } else
                    item
            }
    }

    fun onLicensePlateItemClick(index: Int) {
        // Tapping an empty row drops it, and tapping a row with text opens the plate update for
        // that index.
        if (licensePlates[index].lpn.isEmpty()) {
            removeLicensePlate(index)
        } else {
            view?.showPlateUpdate(index, licensePlates[index].lpn)
        }
    }

    fun removeLicensePlate(index: Int) {
        val plates = licensePlates.toMutableList()
        plates.removeAt(index)
        // When only BlankLpn is left, an input row is put back in front, so removing A from [A,
        // Blank] gives [input, Blank].
        if (plates.size == 1) {
            plates.add(0, NotRegisteredLpn())
        }
        licensePlates = plates
        view?.showViewState(ParkingView.ViewState.LOADED, plates)
    }

    fun onStart() {
        loadLicensePlates()
    }

    fun onResume() {
        loadLicensePlates()
    }

    fun saveLicensePlates() {
        view?.showViewState(ParkingView.ViewState.LOADING, emptyList())
        // Blank rows and empty input rows are left out, and each plate is sent as a ProfileEntry
        // that uses its text twice with type string.
        updateInteractor.saveCustomFields("license_plate", licensePlates
            .filter { it !is BlankLpn && !(it is NotRegisteredLpn && it.lpn.isEmpty()) }
            .map { ProfileEntry(it.lpn, it.lpn, "string") }
        )
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomFieldsView.CustomFieldsBadRequest?) {
        // The choice depends only on the current rows: any row other than BlankLpn, including an
        // empty input row, selects RegisterError.
        val registeringNew = licensePlates.filter { it !is BlankLpn }.isNotEmpty()
        view?.showRegisterResult(
            if (registeringNew) RegisterResult.RegisterError else RegisterResult.UnregisterError
        )
        loadLicensePlates()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomFieldsView.CustomFieldsFailed) {
        val registeringNew = licensePlates.filter { it !is BlankLpn }.isNotEmpty()
        view?.showRegisterResult(
            if (registeringNew) RegisterResult.RegisterError else RegisterResult.UnregisterError
        )
        loadLicensePlates()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomFieldsView.CustomFieldsSaved?) {
        // A missing event or an empty values list is reported as a successful unregister.
        view?.showRegisterResult(
            if ((event?.values ?: emptyList()).isEmpty()) RegisterResult.UnregisterSuccess else RegisterResult.RegisterSuccess
        )
        loadLicensePlates()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomFieldsView.CustomFieldsTokenExpired?) {
        view?.showRegisterResult(RegisterResult.SessionExpired)
        postLogoutOperation.execute()
    }
}
