package o

import binding.FragmentTokenBinding

/**
 * The presenter of a screen on the scan layout (o.BaseScanLayout): fills the layout with the texts and
 * illustration of the screen it is attached to, whose button press goes back to that screen.
 */
open class ScanLayoutData {
    private var view: StringSource? = null

    fun attach(view: StringSource) {
        this.view = view
    }

    fun bind(binding: FragmentTokenBinding) {
        val screen = view ?: return
        binding.illustrationView.setImageResource(screen.illustrationRes())
        binding.titleView.text = screen.title()
        binding.descriptionView.text = screen.description()
        binding.ctaButton.text = screen.buttonText()
        binding.ctaButton.setOnClickListener { screen.onCtaClick() }
    }
}

/** The host of a token screen that opens the token's settings from the screen's menu. */
interface SettingsListener {
    fun onSettingsClick()
}
