/*
 * Res is the root object. readBytes and getUri prefix a relative path with this module's resource
 * folder, so readBytes("drawable/logo.png") reads the same file that init_logo names. The empty
 * nested objects only serve as receivers for extension properties such as Res.drawable.close.
 */
@file:OptIn(InternalResourceApi::class)

package dorbenor.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/dorbenor.composeapp.generated.resources/$path")

  @ExperimentalResourceApi
  public fun getUri(path: String): String =
      getResourceUri("composeResources/dorbenor.composeapp.generated.resources/$path")

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
