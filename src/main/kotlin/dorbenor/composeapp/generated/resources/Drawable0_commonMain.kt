/*
 * Defines each drawable's DrawableResource and the ways to reach it. For every image an init_
 * function builds the resource from its id and one file path, CommonMainDrawable0 caches that
 * result, and a Res.drawable extension property returns the cached instance. The collector
 * function copies all sixteen cached instances into a caller's map under their short names.
 * Reading one drawable through its extension builds only that one, whereas running the collector
 * builds them all.
 */
@file:OptIn(InternalResourceApi::class)

package dorbenor.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Writes into the caller's map instead of returning a new one; keys match the accessor names, and
 * put overwrites any entry with the same key, so calling it twice still leaves sixteen entries.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("close", CommonMainDrawable0.close)
  map.put("cloud_done", CommonMainDrawable0.cloud_done)
  map.put("cloud_saving", CommonMainDrawable0.cloud_saving)
  map.put("compose_multiplatform", CommonMainDrawable0.compose_multiplatform)
  map.put("error_24dp", CommonMainDrawable0.error_24dp)
  map.put("lixeira", CommonMainDrawable0.lixeira)
  map.put("logo", CommonMainDrawable0.logo)
  map.put("nebula", CommonMainDrawable0.nebula)
  map.put("olho_aberto", CommonMainDrawable0.olho_aberto)
  map.put("olho_fechado", CommonMainDrawable0.olho_fechado)
  map.put("save", CommonMainDrawable0.save)
  map.put("seta_circular", CommonMainDrawable0.seta_circular)
  map.put("seta_direita", CommonMainDrawable0.seta_direita)
  map.put("seta_esquerda", CommonMainDrawable0.seta_esquerda)
  map.put("wifi", CommonMainDrawable0.wifi)
  map.put("wifi_off", CommonMainDrawable0.wifi_off)
}

/**
 * Each accessor reads the cached property, so repeated reads return the same object rather than
 * calling init_close again.
 */
internal val Res.drawable.close: DrawableResource
  get() = CommonMainDrawable0.close

/**
 * The id is the kind and the name joined by a colon. The single ResourceItem has an empty
 * qualifier set, so it serves every locale, theme and density, and its path starts with the same
 * prefix that Res.readBytes adds.
 */
internal fun init_close(): DrawableResource = DrawableResource(
  "drawable:close",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/close.png", -1, -1),
    )
)

internal val Res.drawable.cloud_done: DrawableResource
  get() = CommonMainDrawable0.cloud_done

internal fun init_cloud_done(): DrawableResource = DrawableResource(
  "drawable:cloud_done",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/cloud_done.png", -1, -1),
    )
)

internal val Res.drawable.cloud_saving: DrawableResource
  get() = CommonMainDrawable0.cloud_saving

internal fun init_cloud_saving(): DrawableResource = DrawableResource(
  "drawable:cloud_saving",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/cloud_saving.png", -1, -1),
    )
)

internal val Res.drawable.compose_multiplatform: DrawableResource
  get() = CommonMainDrawable0.compose_multiplatform

/**
 * The name swaps the file name's hyphen for an underscore: key compose_multiplatform, id
 * drawable:compose_multiplatform, file compose-multiplatform.xml, the one drawable here not stored
 * as PNG.
 */
internal fun init_compose_multiplatform(): DrawableResource = DrawableResource(
  "drawable:compose_multiplatform",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1, -1),
    )
)

internal val Res.drawable.error_24dp: DrawableResource
  get() = CommonMainDrawable0.error_24dp

internal fun init_error_24dp(): DrawableResource = DrawableResource(
  "drawable:error_24dp",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/error_24dp.png", -1, -1),
    )
)

internal val Res.drawable.lixeira: DrawableResource
  get() = CommonMainDrawable0.lixeira

internal fun init_lixeira(): DrawableResource = DrawableResource(
  "drawable:lixeira",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/lixeira.png", -1, -1),
    )
)

internal val Res.drawable.logo: DrawableResource
  get() = CommonMainDrawable0.logo

internal fun init_logo(): DrawableResource = DrawableResource(
  "drawable:logo",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/logo.png", -1, -1),
    )
)

internal val Res.drawable.nebula: DrawableResource
  get() = CommonMainDrawable0.nebula

/**
 * The collector key, the id suffix and the file base name are three separate literals that all
 * read nebula, so renaming the file means changing all three.
 */
internal fun init_nebula(): DrawableResource = DrawableResource(
  "drawable:nebula",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/nebula.png", -1, -1),
    )
)

internal val Res.drawable.olho_aberto: DrawableResource
  get() = CommonMainDrawable0.olho_aberto

internal fun init_olho_aberto(): DrawableResource = DrawableResource(
  "drawable:olho_aberto",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/olho_aberto.png", -1, -1),
    )
)

internal val Res.drawable.olho_fechado: DrawableResource
  get() = CommonMainDrawable0.olho_fechado

internal fun init_olho_fechado(): DrawableResource = DrawableResource(
  "drawable:olho_fechado",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/olho_fechado.png", -1, -1),
    )
)

internal val Res.drawable.save: DrawableResource
  get() = CommonMainDrawable0.save

internal fun init_save(): DrawableResource = DrawableResource(
  "drawable:save",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/save.png", -1, -1),
    )
)

internal val Res.drawable.seta_circular: DrawableResource
  get() = CommonMainDrawable0.seta_circular

internal fun init_seta_circular(): DrawableResource = DrawableResource(
  "drawable:seta_circular",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/seta_circular.png", -1, -1),
    )
)

internal val Res.drawable.seta_direita: DrawableResource
  get() = CommonMainDrawable0.seta_direita

/**
 * Each call returns a new DrawableResource; only the lazy property in CommonMainDrawable0 makes
 * the result shared, so callers should go through Res.drawable.seta_direita rather than calling
 * this directly.
 */
internal fun init_seta_direita(): DrawableResource = DrawableResource(
  "drawable:seta_direita",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/seta_direita.png", -1, -1),
    )
)

internal val Res.drawable.seta_esquerda: DrawableResource
  get() = CommonMainDrawable0.seta_esquerda

internal fun init_seta_esquerda(): DrawableResource = DrawableResource(
  "drawable:seta_esquerda",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/seta_esquerda.png", -1, -1),
    )
)

internal val Res.drawable.wifi: DrawableResource
  get() = CommonMainDrawable0.wifi

internal fun init_wifi(): DrawableResource = DrawableResource(
  "drawable:wifi",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/wifi.png", -1, -1),
    )
)

internal val Res.drawable.wifi_off: DrawableResource
  get() = CommonMainDrawable0.wifi_off

/**
 * Adding a drawable takes a new init_ function, a lazy property in CommonMainDrawable0, an
 * accessor here and a put line in the collector; if one is left out, the map and the accessors no
 * longer agree.
 */
internal fun init_wifi_off(): DrawableResource = DrawableResource(
  "drawable:wifi_off",
    setOf(
      ResourceItem(setOf(),
      "composeResources/dorbenor.composeapp.generated.resources/drawable/wifi_off.png", -1, -1),
    )
)
