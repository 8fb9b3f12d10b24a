/*
 * Makes UserApi another name for KtorContentApi and adds no members.
 */
package braneno.app.data.remote.api

import braneno.fu.app.data.remote.api.KtorContentApi

typealias UserApi = KtorContentApi
