/*
 * Shows the first page of the magic-link flow. Its EventBus is injected from the host activity's
 * component, and it inflates its layout. When the OK button is tapped, it posts a PageChangedEvent
 * on the bus for whichever subscriber changes pages.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.identity.LayoutRes
import no.dravanor.loyaltyapp.components.identity.ViewIds
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder
import no.dravanor.loyaltyapp.components.identity.injection.LoginMembersInjector
import org.greenrobot.eventbus.EventBus

internal class FirstMagicLinkFragment : Fragment() {
    @Inject
    lateinit var eventBus: EventBus
    private var loginComponent: LoginMembersInjector? = null

    private fun initLoginComponent() {
        // The host activity must implement ComponentHolder<LoginMembersInjector>, or this cast
        // throws a ClassCastException. Injection runs before super.onCreate, so eventBus is set
        // before the view exists.
        loginComponent = (activity as ComponentHolder<LoginMembersInjector>).component
        loginComponent?.injectMagicLinkFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initLoginComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val layout = inflater.inflate(LayoutRes.fragment_first_magic_link, container, false)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls mean that a null view or a missing button leaves no listener, and nothing
        // throws.
        view?.findViewById<Button>(ViewIds.magicLinkFirstOkButton)?.setOnClickListener {
            // Every tap posts a new event, so repeated taps post repeated PageChangedEvent(2)
            // events.
            eventBus.post(PageChangedEvent(2))
        }
    }
}
