package braneno.fu.app.ui.feature_word_detail
