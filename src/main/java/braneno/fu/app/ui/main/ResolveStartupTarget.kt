package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import app.model.AdResultFallback

// ── Route resolution ─────────────────────────────────────────────────────────
internal suspend fun MainViewModel.resolveStartupTarget(): AdResultFallback = startupCoordinator.run()
