/*
 * Holds one lazily created DrawableResource per drawable, each built on first read by its matching
 * init_ function and then reused, so every accessor and the collector share one instance per
 * resource.
 */
package dorbenor.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads of a property still call its
 * init_ function only once.
 */
internal object CommonMainDrawable0 {
  val close: DrawableResource by  lazy { init_close() }

  val cloud_done: DrawableResource by  lazy { init_cloud_done() }

  val cloud_saving: DrawableResource by  lazy { init_cloud_saving() }

  val compose_multiplatform: DrawableResource by  lazy { init_compose_multiplatform() }

  val error_24dp: DrawableResource by  lazy { init_error_24dp() }

  val lixeira: DrawableResource by  lazy { init_lixeira() }

  val logo: DrawableResource by  lazy { init_logo() }

  val nebula: DrawableResource by  lazy { init_nebula() }

  val olho_aberto: DrawableResource by  lazy { init_olho_aberto() }

  val olho_fechado: DrawableResource by  lazy { init_olho_fechado() }

  val save: DrawableResource by  lazy { init_save() }

  val seta_circular: DrawableResource by  lazy { init_seta_circular() }

  val seta_direita: DrawableResource by  lazy { init_seta_direita() }

  val seta_esquerda: DrawableResource by  lazy { init_seta_esquerda() }

  val wifi: DrawableResource by  lazy { init_wifi() }

  val wifi_off: DrawableResource by  lazy { init_wifi_off() }
}
